/*
 * Closes its dialog when the button is pressed. ApInfoDialogFragment uses it as the Close button
 * of the contact-app picker, id 111.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

class ApInfoContactDismissListener implements DialogInterface.OnClickListener {

	//<editor-fold desc="Field">
	final ApInfoDialogFragment fragment;
	//</editor-fold>

	ApInfoContactDismissListener(ApInfoDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
