/*
 * Handles the upgrade prompt's confirm button: it closes the prompt, shows progress dialog 101,
 * then calls attachStoreListener on HomeActivity.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
	//Methods
	UpgradeConfirmListener(ColorDialogFragment dialogFragment, HomeActivity activity) {
		this.dialogFragment = dialogFragment;
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showDialogFragment(101);
		activity.attachStoreListener();
	}
	
	//Widget ref
	final private ColorDialogFragment dialogFragment;
	final private HomeActivity activity;
}
