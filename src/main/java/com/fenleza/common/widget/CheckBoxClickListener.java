/*
 * Wraps a caller's click listener so that the owning MessageDialogView first toggles its check
 * box, and then the caller's listener runs with the same clicked view.
 */
package com.fenleza.common.widget;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
	CheckBoxClickListener(MessageDialogView owner, View.OnClickListener checkBoxListener) {
		this.owner = owner;
		this.listener = checkBoxListener;
	}
	
	@Override
	public void onClick(View v) {
		owner.refreshCheckBox();
		listener.onClick(v);
	}
	
	final MessageDialogView owner;
	final View.OnClickListener listener;
}
