package com.fenleza.colorassistant.ui;

import android.view.View;

class ApInfoClickListener2 implements View.OnClickListener {

	private ApInfoActivity activity;

	ApInfoClickListener2(final ApInfoActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) { activity.showDialogFragment(112); }
}
