/*
 * Handles a row tap in normal mode. It records the tapped position in detailPosition first and
 * then asks for dialog 113, which reads its color through getSelectedColor.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击色以显示详细信息的监听器
 *
 */
class ColorListInfoItemClickListener implements AdapterView.OnItemClickListener {

	private ColorListActivity activity;

	ColorListInfoItemClickListener(final ColorListActivity activity) { this.activity = activity; }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
		activity.detailPosition = i;
		activity.showDialogById(113);
	}
}
