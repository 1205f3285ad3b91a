/*
 * Starts a capture when the take button is clicked.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

import com.fenleza.common.util.Logger;

class CatchImageTakeClickListener implements View.OnClickListener {

	//<editor-fold desc="Field">
	final CatchImageActivity activity;
	//</editor-fold>

	CatchImageTakeClickListener(CatchImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.logVerbose("CheckAutodyne", "BtnTakeClickListener.onClick()...");
		// The progress dialog goes up first. The UI handler dismisses it on 103 when no frame data
		// arrives, or on 104.
		activity.showDialogFragment(101);
		// A one-shot callback receives only the next preview frame, so each click yields at most
		// one capture.
		if (activity.camera != null)
			activity.camera.setOneShotPreviewCallback(new CatchImagePreviewCallback(activity));
	}
}
