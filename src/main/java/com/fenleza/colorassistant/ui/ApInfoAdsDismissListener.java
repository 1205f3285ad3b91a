/*
 * Closes its dialog when the button is pressed. ApInfoDialogFragment uses it as the Close button
 * of the about-ads dialog, id 112.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

class ApInfoAdsDismissListener implements DialogInterface.OnClickListener {

	//<editor-fold desc="Field">
	final ApInfoDialogFragment fragment;
	//</editor-fold>

	ApInfoAdsDismissListener(ApInfoDialogFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
