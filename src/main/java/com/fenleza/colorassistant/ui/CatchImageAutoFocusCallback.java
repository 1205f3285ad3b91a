package com.fenleza.colorassistant.ui;

import android.hardware.Camera;
import android.os.Message;

/**
 * Passes the focus result to the controller as message 105 with a boxed Boolean, which the UI
 * handler casts back.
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
		touchListener.activity.cameraController.sendMessage(
				Message.obtain(touchListener.activity.cameraController,
						105, success
				)
		);
	}
}
