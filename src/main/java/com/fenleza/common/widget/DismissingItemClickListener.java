/*
 * Item click listener for a dialog's list: it dismisses the dialog, if one was given, and then
 * passes the click unchanged to the caller's listener.
 */
package com.fenleza.common.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class DismissingItemClickListener implements AdapterView.OnItemClickListener {
	DismissingItemClickListener(MessageDialogView owner, Dialog dialog, AdapterView.OnItemClickListener listener) {
		this.owner = owner;
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// A null dialog is allowed; the click is then only forwarded. The listener itself must be
		// non-null.
		if (dialog != null)
			dialog.dismiss();
		listener.onItemClick(parent, view, position, id);
	}
	
	final MessageDialogView owner;
	final Dialog dialog;
	final AdapterView.OnItemClickListener listener;
}
