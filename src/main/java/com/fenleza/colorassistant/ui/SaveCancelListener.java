/*
 * Button listener that only dismisses its dialog; ColorDialogFragment uses it as the cancel button
 * of the save-color prompt.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

class SaveCancelListener implements DialogInterface.OnClickListener {
	//Methods
	SaveCancelListener(ColorDialogFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
	//Widget ref
	final private ColorDialogFragment dialogFragment;
}
