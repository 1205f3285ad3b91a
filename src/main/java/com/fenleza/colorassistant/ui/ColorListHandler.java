/*
 * Receives ColorListStateListener's messages: 0 carries a removal result and 1 a rename result.
 * Both close the processing dialog and refresh the list.
 */
package com.fenleza.colorassistant.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 处理色的删除与重命名结果的 Handler
 */
class ColorListHandler extends Handler {
	private ColorListActivity activity;

	ColorListHandler(final ColorListActivity colorListActivity) {
		activity = colorListActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.isFinishing()) { return; }

		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
				activity.hideDialogFragment();
				// A title bar showing any child other than 0 means selection mode, which
				// exitSelectionMode leaves. Otherwise the list just reloads.
				if (activity.titleBarFlipper.getDisplayedChild() != 0) {
					activity.exitSelectionMode();
				} else {
					activity.colorListAdapter.notifyDataSetChanged();
				}
				if ((boolean) msg.obj) {
				}
				// With no colors left, the delete button is disabled.
				if (activity.colorStore.getColorCount() == 0) {
					activity.deleteButton.setEnabled(false);
				}
				break;

			case 1:
				activity.hideDialogFragment();
				activity.colorListAdapter.notifyDataSetChanged();
				break;
		}
	}
}
