/*
 * Forwards every click on the view it is attached to into exitActivity of the ApInfoActivity given
 * at construction.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

class ApInfoBackClickListener implements View.OnClickListener {
	final ApInfoActivity activity;

	ApInfoBackClickListener(final ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.exitActivity();
	}

}
