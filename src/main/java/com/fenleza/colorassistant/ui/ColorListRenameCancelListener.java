/*
 * Cancel button of the rename dialog (107). It only dismisses the dialog, so the color keeps its
 * name, and it never reads the fragment.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

/**
 * 重命名对话框的取消按键的监听器
 *
 */
class ColorListRenameCancelListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	private ColorListDialogFragment fragment;
	ColorListRenameCancelListener(final ColorListDialogFragment fragment) { this.fragment = fragment; }

	@Override
	public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
