/*
 * Handles Yes on the leave confirmation (dialog 105).
 */
package com.fenleza.colorassistant.ui;

import android.app.Activity;
import android.content.DialogInterface;

class ColorDetectionLeaveYesListener implements DialogInterface.OnClickListener {

	//<editor-fold desc="Field">
	/** The context <code>Fragment</code> */
	final ColorDetectionDialogFragment fragment;
	final Activity activity;
	//</editor-fold>

	ColorDetectionLeaveYesListener(ColorDetectionDialogFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		// The dialog is dismissed before the activity finishes.
		dialog.dismiss();
		activity.finish();
	}
}
