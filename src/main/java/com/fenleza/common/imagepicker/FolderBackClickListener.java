/*
 * Forwards a back-button click to the activity's folder selection listener, which must be set when
 * clicked.
 */
package com.fenleza.common.imagepicker;

import android.view.View;

class FolderBackClickListener implements View.OnClickListener {
	final FolderListFragment owner;
	FolderBackClickListener(FolderListFragment f) {owner=f;}

	@Override
	public void onClick(View v) {
		owner.selectionListener.onFolderListBackPressed();
	}
}
