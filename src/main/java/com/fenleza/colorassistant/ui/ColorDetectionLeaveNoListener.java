/*
 * Closes the leave confirmation (dialog 105) when No is pressed, and the activity stays open.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

class ColorDetectionLeaveNoListener implements DialogInterface.OnClickListener {

	//<editor-fold desc="Field">
	/** The context <code>Fragment</code> */
	final ColorDetectionDialogFragment fragment;
	//</editor-fold>

	ColorDetectionLeaveNoListener(ColorDetectionDialogFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
