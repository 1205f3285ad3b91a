/*
 * Maps taps on a two-row menu: row 0 opens the rename dialog (107) and row 1 the delete
 * confirmation (108). Any other row does nothing.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 个别色处理菜单按键的监听器
 *
 */
class ColorListMenuItemClickListener implements AdapterView.OnItemClickListener {

	private ColorListActivity activity;

	ColorListMenuItemClickListener(final ColorListActivity activity) { this.activity = activity; }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
		switch (i) {
			case 0:
				activity.showDialogById(107);
				break;
			case 1:
				activity.showDialogById(108);
				break;
		}
	}
}
