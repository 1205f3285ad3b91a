/*
 * Yes button of the single-color delete confirmation dialog (108).
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

/**
 * 删除确认对话框的确认按键的监听器
 *
 */
class ColorListDeleteConfirmListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	private ColorListDialogFragment fragment;

	private ColorListActivity activity;

	ColorListDeleteConfirmListener(final ColorListDialogFragment fragment,
											final ColorListActivity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// delete the selected color
		dialog.dismiss();
		// The confirmation is already dismissed here, so the processing dialog (101) takes its
		// place while deleteSelectedPosition runs.
		activity.showDialogById(101);
		activity.deleteSelectedPosition();
	}
}
