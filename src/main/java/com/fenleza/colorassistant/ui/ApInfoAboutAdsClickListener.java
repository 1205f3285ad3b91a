/*
 * Click handler for the about-ads control on ApInfoActivity; every click asks the activity to show
 * dialog 112.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

class ApInfoAboutAdsClickListener implements View.OnClickListener {

	private ApInfoActivity activity;

	ApInfoAboutAdsClickListener(final ApInfoActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) { activity.showDialogFragment(112); }
}
