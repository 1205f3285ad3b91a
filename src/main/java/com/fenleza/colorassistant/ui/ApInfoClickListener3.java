package com.fenleza.colorassistant.ui;

import android.view.View;

import com.fenleza.common.util.CacheCleaner;

class ApInfoClickListener3 implements View.OnClickListener{
	//Methods
	ApInfoClickListener3(ApInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog shown depends on whether clearCache returns true.
		if (CacheCleaner.clearCache(activity.context)) {
			activity.showDialogFragment(109);
		} else {
			activity.showDialogFragment(110);
		}
	}
	
	//Widget ref
	final private ApInfoActivity activity;
}
