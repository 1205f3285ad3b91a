/*
 * Closes its dialog when the button is pressed. ColorDetectionDialogFragment uses it as the Cancel
 * button of the save-color dialog, id 102.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

class ColorDetectionCancelListener implements DialogInterface.OnClickListener {

	//<editor-fold desc="Field">
	/** The context <code>Fragment</code> */
	final ColorDetectionDialogFragment fragment;
	//</editor-fold>

	ColorDetectionCancelListener(ColorDetectionDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
