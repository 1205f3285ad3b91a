/*
 * Cancel button of the delete confirmation dialog (108). It only dismisses the dialog, leaves the
 * stored colors untouched and never reads the fragment.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

/**
 * 删除确认对话框的取消处理的监听器
 *
 */
class ColorListDeleteCancelListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	private ColorListDialogFragment fragment;
	ColorListDeleteCancelListener(final ColorListDialogFragment fragment) { this.fragment = fragment; }

	@Override
	public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
