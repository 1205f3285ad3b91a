package com.fenleza.colorassistant.ui;

import android.view.View;

/**
 * Any click closes the info page.
 */
class ApInfoClickListener implements View.OnClickListener {
	final ApInfoActivity activity;

	ApInfoClickListener(final ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.exitActivity();
	}

}
