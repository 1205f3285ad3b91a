/*
 * Button listener that only dismisses its dialog; ColorDialogFragment attaches it as the cancel
 * button of the image-source chooser.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

class DetectCancelListener implements DialogInterface.OnClickListener {
	//Methods
	DetectCancelListener(ColorDialogFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
	//Widget ref
	final private ColorDialogFragment dialogFragment;
}
