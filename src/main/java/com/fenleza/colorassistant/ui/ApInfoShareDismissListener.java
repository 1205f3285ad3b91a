/*
 * Closes its dialog when the button is pressed. ApInfoDialogFragment uses it as the Close button
 * of the share picker, id 109.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

class ApInfoShareDismissListener implements DialogInterface.OnClickListener {

	//<editor-fold desc="Field">
	/** The context <code>Fragment</code> */
	final ApInfoDialogFragment fragment;
	//</editor-fold>

	ApInfoShareDismissListener(ApInfoDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
