/*
 * Close button of the long-press context dialog (106). It only dismisses the dialog and never
 * reads the stored fragment.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

/**
 * 长按颜色后弹出的处理对话框的关闭按键的监听器
 *
 */
class ColorListContextDismissListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	private ColorListDialogFragment fragment;
	ColorListContextDismissListener(final ColorListDialogFragment fragment) { this.fragment = fragment; }

	@Override
	public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
