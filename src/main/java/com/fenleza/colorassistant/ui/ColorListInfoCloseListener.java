/*
 * Close button of the color detail dialog (113). It only dismisses the dialog and never reads the
 * stored fragment.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

/**
 * 色详细信息对话框的关闭的监听器
 *
 */
class ColorListInfoCloseListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	private ColorListDialogFragment fragment;
	ColorListInfoCloseListener(final ColorListDialogFragment fragment) { this.fragment = fragment; }

	@Override
	public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
