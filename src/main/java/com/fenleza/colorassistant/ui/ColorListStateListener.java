/*
 * Passes color-manager callbacks to ColorListActivity's uiHandler. Removal results go out as
 * message 0 and rename results as message 1, each with the success flag boxed as a Boolean. Load,
 * add, purchase and pro-status callbacks are ignored.
 */
package com.fenleza.colorassistant.ui;

import android.os.Message;

import com.fenleza.colorassistant.manager.ColorManagerListener;

/**
 * ColorListActivity 的颜色管理回调
 *
 */
class ColorListStateListener implements ColorManagerListener {

	// Host Activity
	private ColorListActivity activity = null;

	// Methods
	ColorListStateListener(final ColorListActivity activity) { this.activity = activity; }

	@Override
	public void onLoaded() { /* Do nothing */ }

	@Override
	public void onColorAdded(boolean succeed) { /* Do nothing */ }

	@Override
	public void onColorRemoved(boolean succeed) {
		// Posting through the handler runs the UI work on the handler's thread rather than on the
		// callback's thread.
		activity.uiHandler.sendMessage(
				Message.obtain( activity.uiHandler, 0, succeed));
	}

	@Override
	public void onColorRenamed(boolean succeed) {
		activity.uiHandler.sendMessage(
				Message.obtain( activity.uiHandler, 1, succeed));
	}

	@Override
	public void onPurchaseResult(int status) { /* Do nothing */ }

	@Override
	public void onProStatusChanged(boolean isPro) { /* Do nothing */ }
}
