/*
 * Passes color-manager callbacks to HomeActivity's dismissListener handler as messages. These are
 * 0 when loading finishes, 1 for an add result (Boolean), 2 for a purchase result (Integer status)
 * and 3 for a pro-status change (Boolean). Remove and rename callbacks are ignored on this screen.
 */
package com.fenleza.colorassistant.ui;

import android.os.Message;

import com.fenleza.colorassistant.manager.ColorManagerListener;

/**
 * HomeActivity 的颜色管理回调
 *
 */
class HomeStateListener implements ColorManagerListener {
	private HomeActivity activity = null;

	HomeStateListener(final HomeActivity activity) { this.activity = activity; }

	@Override
	public void onLoaded() {
		// The load message carries no object, so the handler must not read obj for what 0.
		activity.dismissListener.sendMessage(
				Message.obtain( activity.dismissListener, 0));
	}

	@Override
	public void onColorAdded(boolean succeed) {
		activity.dismissListener.sendMessage(
				Message.obtain( activity.dismissListener, 1, succeed));
	}

	@Override
	public void onColorRemoved(boolean succeed) { /* Do nothing */ }

	@Override
	public void onColorRenamed(boolean succeed) { /* Do nothing */ }

	@Override
	public void onPurchaseResult(int result) {
		activity.dismissListener.sendMessage(
				Message.obtain( activity.dismissListener, 2, result ));
	}

	@Override
	public void onProStatusChanged(boolean isPro) {
		activity.dismissListener.sendMessage(
				Message.obtain( activity.dismissListener, 3, isPro));
	}
}
