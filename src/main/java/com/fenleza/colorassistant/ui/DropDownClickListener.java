/*
 * Toggles the main menu popup anchored below the activity's color list button. The first click
 * builds the whole popup: a list fed by HomeActivity's menu adapter, wrapped in a clipped layout
 * and stored on the activity. Every later click only shows or dismisses that same instance. Item
 * clicks go to DropDownItemClickListener. Touches go to DropDownTouchListener, which reaches the
 * activity through this object's field.
 */
package com.fenleza.colorassistant.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.fenleza.colorassistant.R;
import com.fenleza.common.widget.ChamferedClipLayout;
import com.fenleza.common.widget.NoFocusListView;

/**
 * Click event listener for the dropdown arrow image
 */
class DropDownClickListener implements View.OnClickListener {
	//Constructor
	DropDownClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void onClick(View view) {
		// The popup is built once and cached on the activity, so later clicks skip straight to the
		// toggle below.
		if (activity.menuPopup == null) {
			NoFocusListView menuDropDown = new NoFocusListView(activity.context);
			menuDropDown.setCacheColorHint(Color.TRANSPARENT);
			menuDropDown.setBackgroundColor(Color.TRANSPARENT);
			menuDropDown.setDivider(activity.resources.getDrawable(R.drawable.common__divider_horizontal__dark1));
			menuDropDown.setSelector(R.drawable.common_selector__normal_transparent__press_bkg_click1);
			// An adapter the activity already has is reused, so other code that notifies it also
			// updates this list.
			if (activity.menuAdapter == null) activity.menuAdapter = new HomeMenuAdapter(activity, activity.context);
			menuDropDown.setAdapter(activity.menuAdapter);
			menuDropDown.setOnItemClickListener(new DropDownItemClickListener(activity));

			// The list sits inside the clipped layout, and that layout, not the list, becomes the
			// popup content whose bounds DropDownTouchListener measures.
			ChamferedClipLayout popupLayout = new ChamferedClipLayout(activity.context);
			popupLayout.setBackgroundColor(0xee555555);
			popupLayout.addView(menuDropDown);
			
			activity.menuPopup = new PopupWindow(activity.context);
			activity.menuPopup.setWidth(LayoutParams.MATCH_PARENT);
			activity.menuPopup.setHeight(LayoutParams.WRAP_CONTENT);
			activity.menuPopup.setContentView(popupLayout);
			activity.menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Outside touches are passed to the popup, and the interceptor set next decides how
			// they are treated.
			activity.menuPopup.setOutsideTouchable(true);
			activity.menuPopup.setTouchInterceptor(new DropDownTouchListener(this));
		}
		if (activity.menuPopup.isShowing()) {
			activity.menuPopup.dismiss();
		} else {
			// The twoDpPixels offset leaves a small gap below the button.
			activity.menuPopup.showAsDropDown(activity.colorListButton, 0, activity.twoDpPixels);
		}
	}
	
	//Widget ref
	final HomeActivity activity;
}
