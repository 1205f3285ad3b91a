package com.fenleza.colorassistant.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.fenleza.common.widget.HexKeypadView;

class ColorPopupClickListener implements View.OnClickListener {
	//Constructor
	ColorPopupClickListener(HomeActivity activity) {
		// The keypad and its popup are stored on the activity and built once, so a second listener
		// instance reuses them.
		this.activity = activity;

		//1. popup widget for hex colors input
		if (activity.optionsWidget == null) {
			activity.optionsWidget = new HexKeypadView(activity.context);
			// The OK handler is attached only when the keypad is first created. A keypad created
			// elsewhere without a handler gets none here.
			if (activity.saveHandler == null) {
				activity.saveHandler = new ColorPickerOkListener(activity);
				activity.optionsWidget.setBtnOKClickListener(activity.saveHandler);
			}
		}
		
		//2. popup window for hex colors input
		if (activity.pickerPopup == null) {
			activity.pickerPopup = new PopupWindow(activity.context);
			activity.pickerPopup.setWidth(LayoutParams.MATCH_PARENT);
			activity.pickerPopup.setHeight(LayoutParams.WRAP_CONTENT);
			// Outside touches reach the interceptor because a background drawable is set below.
			activity.pickerPopup.setOutsideTouchable(true);
			activity.pickerPopup.setContentView(activity.optionsWidget);
			activity.pickerPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			activity.pickerPopup.setTouchInterceptor(new ColorPopupTouchListener(this, activity));
		}
	}
	
	@Override 
	public void onClick(View view) {
		if (activity.pickerPopup.isShowing()) {
			activity.pickerPopup.dismiss();
		} else{
			// The keypad is cleared before each opening, so earlier input does not carry over.
			activity.optionsWidget.clearEditor();
			// The popup is anchored under inputButton with a twoDpPixels vertical offset.
			activity.pickerPopup.showAsDropDown(activity.inputButton, 0, activity.twoDpPixels);
		}
	}
	
	//Widget ref
	final HomeActivity activity;
}
