/*
 * Reacts to a click by calling CacheCleaner.clearCache and then opening a dialog in
 * ApInfoDialogFragment.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

import com.fenleza.common.util.CacheCleaner;

class ApInfoContactClickListener implements View.OnClickListener {

	//<editor-fold desc="Field">
	final ApInfoActivity activity;
	//</editor-fold>

	ApInfoContactClickListener(ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A true result opens dialog 111, the contact-app picker. A false result opens dialog 110,
		// the failure dialog from CacheCleaner.
		if (CacheCleaner.clearCache(activity.context)) {
			activity.showDialogFragment(111);
		} else {
			activity.showDialogFragment(110);
		}
	}
}
