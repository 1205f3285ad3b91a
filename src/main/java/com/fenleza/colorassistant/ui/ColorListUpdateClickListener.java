/*
 * Done button of multi-select mode; each click leaves selection mode through the activity without
 * deleting anything.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

/**
 * 退出多选模式的监听器
 *
 */
class ColorListUpdateClickListener implements View.OnClickListener {

	private ColorListActivity activity;

	ColorListUpdateClickListener(final ColorListActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) { activity.exitSelectionMode(); }
}
