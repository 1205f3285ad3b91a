/*
 * Handles a tap on an app in the share picker (dialog 109) by sending a fixed store link as text
 * through that app.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fenleza.common.util.ShareIntentUtil;

/**
 * <p>分享应用时选中某个项目时的检测与处理</p>
 */
class ApInfoShareAppItemClickListener implements AdapterView.OnItemClickListener {

	//<editor-fold desc="Field">
	final ApInfoActivity activity;
	//</editor-fold>

	ApInfoShareAppItemClickListener(ApInfoActivity context) {
		this.activity = context;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The tapped position is turned into the matching app entry and kept on the activity for
		// the send below.
		activity.resolveInfo = ShareIntentUtil.getResolveInfo(position);
		// The title is empty and the text is the app's store link string.
		final String strTitle = "";
		final String strText = "https://play.google.com/store/apps/details?id=com.fenleza.colorassistant";
		ShareIntentUtil.sendTextTo(activity, activity.resolveInfo, strTitle, strText);
	}
}
