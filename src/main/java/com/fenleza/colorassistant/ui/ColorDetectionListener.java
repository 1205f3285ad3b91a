/*
 * Passes color-manager events on to ColorDetectionActivity. Only onColorAdded does anything; every
 * other callback is empty.
 */
package com.fenleza.colorassistant.ui;

import android.os.Message;

import com.fenleza.colorassistant.manager.ColorManagerListener;

class ColorDetectionListener implements ColorManagerListener {

	//<editor-fold desc="Field">
	final ColorDetectionActivity activity;
	//</editor-fold>

	ColorDetectionListener(ColorDetectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded() {
	}

	@Override
	public void onColorAdded(boolean isSucceeded) {
		// Posts message 1 to the UI handler with the success flag boxed as a Boolean, which moves
		// the result onto the main looper.
		activity.uiHandler.sendMessage(
				Message.obtain(
						activity.uiHandler,
						1,
						isSucceeded
				)
		);
	}

	@Override
	public void onColorRemoved(boolean isSucceeded) {
	}

	@Override
	public void onColorRenamed(boolean isSucceeded) {
	}

	@Override
	public void onPurchaseResult(final int result) {
	}

	@Override
	public void onProStatusChanged(boolean isProPurchased) {
	}
}
