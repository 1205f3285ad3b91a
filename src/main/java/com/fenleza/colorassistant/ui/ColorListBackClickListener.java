/*
 * Click handler that finishes ColorListActivity, closing the color list screen.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

/**
 * 结束 Activity 的监听器
 *
 */
class ColorListBackClickListener implements View.OnClickListener {

	private ColorListActivity activity;

	ColorListBackClickListener(final ColorListActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) { activity.finish(); }
}
