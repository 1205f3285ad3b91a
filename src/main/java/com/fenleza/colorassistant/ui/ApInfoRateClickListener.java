/*
 * Reacts to a click by calling CacheCleaner.clearCache, then either opens the developer store or
 * shows failure dialog 110.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

import com.fenleza.common.util.CacheCleaner;

class ApInfoRateClickListener implements View.OnClickListener {

	//<editor-fold desc="Field">
	final ApInfoActivity activity;
	//</editor-fold>

	ApInfoRateClickListener(ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// openDeveloperStore runs only when clearCache returns true. Otherwise
		// ApInfoDialogFragment builds dialog 110.
		if (CacheCleaner.clearCache(activity.context)) {
			activity.openDeveloperStore();
		} else {
			activity.showDialogFragment(110);
		}
	}
}
