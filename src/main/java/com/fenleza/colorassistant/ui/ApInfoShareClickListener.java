package com.fenleza.colorassistant.ui;

import android.view.View;

import com.fenleza.common.util.CacheCleaner;

class ApInfoShareClickListener implements View.OnClickListener{
	//Methods
	ApInfoShareClickListener(ApInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog shown depends on whether clearCache returns true.
		if (CacheCleaner.clearCache(activity.context)) {
			// 109 is the share-apps dialog; 110, shown when any cached file stays, is the
			// clearing-failure dialog.
			activity.showDialogFragment(109);
		} else {
			activity.showDialogFragment(110);
		}
	}
	
	//Widget ref
	final private ApInfoActivity activity;
}
