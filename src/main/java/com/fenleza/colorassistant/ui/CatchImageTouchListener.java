/*
 * Starts an autofocus cycle when the preview is touched.
 */
package com.fenleza.colorassistant.ui;

import android.view.MotionEvent;
import android.view.View;

class CatchImageTouchListener implements View.OnTouchListener {

	//<editor-fold desc="Field">
	final CatchImageActivity activity;
	//</editor-fold>

	CatchImageTouchListener(CatchImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// isCapturing blocks a second focus until message 106 clears it, about one second after
		// the focus result.
		if (   (activity.camera != null)
				&& (!activity.isCapturing)
				) {
			activity.isCapturing = true;
			// Cancels any pending hide of the focus marker before it is highlighted again.
			activity.uiHandler.removeMessages(106);
			activity.focusDrawable.highlightWhite();
			activity.focusDrawable.invalidateSelf();
			activity.camera.autoFocus(new CatchImageAutoFocusCallback(this));
		}
		// Every touch is consumed, whether or not a focus started.
		return true;
	}
}
