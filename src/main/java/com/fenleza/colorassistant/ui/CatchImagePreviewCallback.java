/*
 * Receives a single preview frame for a capture and passes it to the UI handler.
 */
package com.fenleza.colorassistant.ui;

import android.hardware.Camera;
import android.os.Message;

class CatchImagePreviewCallback implements Camera.PreviewCallback {

	//<editor-fold desc="Field">
	final CatchImageActivity activity;
	//</editor-fold>

	CatchImagePreviewCallback(CatchImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Stopping the preview freezes the on-screen image at the captured frame.
		activity.camera.stopPreview();
		// The frame bytes are kept on the activity; the UI handler checks them for null on message
		// 103.
		activity.pictureData = data;
		activity.uiHandler.sendMessage(
				Message.obtain(activity.uiHandler, 103));
	}
}
