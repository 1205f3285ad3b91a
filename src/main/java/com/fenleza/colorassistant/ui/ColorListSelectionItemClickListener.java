/*
 * Handles item clicks in multi-select mode. The ListView itself toggles the checked state, so a
 * redraw is all the row's toggle needs to show it.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 多选模式下色的点击的监听器
 *
 */
class ColorListSelectionItemClickListener implements AdapterView.OnItemClickListener {

	private ColorListActivity activity;

	ColorListSelectionItemClickListener(final ColorListActivity activity) { this.activity = activity; }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long id)
		{ activity.colorListAdapter.notifyDataSetChanged(); }
}
