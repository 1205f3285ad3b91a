/*
 * Click listener whose only job is to toggle the check box of the given MessageDialogView;
 * initCheckBox installs it as the default.
 */
package com.fenleza.common.widget;

import android.view.View;

class CheckBoxRefreshListener implements View.OnClickListener {
	CheckBoxRefreshListener(MessageDialogView dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.refreshCheckBox();
	}
	
	final MessageDialogView dialog;
}
