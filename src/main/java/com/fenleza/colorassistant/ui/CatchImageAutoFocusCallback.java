package com.fenleza.colorassistant.ui;

import android.hardware.Camera;
import android.os.Message;

/**
 * Passes the focus result to the UI handler as message 105 with a boxed Boolean, which it
 * casts back.
 */
class CatchImageAutoFocusCallback implements Camera.AutoFocusCallback {

	//<editor-fold desc="Field">
	final CatchImageTouchListener touchListener;
	//</editor-fold>

	CatchImageAutoFocusCallback(CatchImageTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		touchListener.activity.uiHandler.sendMessage(
				Message.obtain(touchListener.activity.uiHandler,
						105, success
				)
		);
	}
}
