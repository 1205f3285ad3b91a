/*
 * Handles a tap on an app in the contact picker (dialog 111) by sending a mail through that app.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.util.ShareIntentUtil;

/**
 * <p>联系方式列表中某项被点击时的检测与处理</p>
 */
class ApInfoContactAppItemClickListener implements AdapterView.OnItemClickListener {

	final ApInfoActivity activity;

	ApInfoContactAppItemClickListener(ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The tapped position is turned into the matching app entry and kept on the activity, so
		// the send below uses the same entry.
		activity.resolveInfo = ShareIntentUtil.getResolveInfo(position);
		// Builds the subject from the app name in brackets, so a name of "Palette" gives
		// "[Palette]"; the body is left empty.
		final String strTitle = "["+activity.resources.getString(R.string.app_name)+"]";
		final String strText = "";
		ShareIntentUtil.sendMailTo(activity, activity.resolveInfo, strTitle, strText);
	}
}
