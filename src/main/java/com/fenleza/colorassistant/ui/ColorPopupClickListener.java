/*
 * Shows and hides a popup holding a hex keypad just below the activity's input button. The
 * constructor lazily creates the keypad and the PopupWindow and stores both on HomeActivity, so
 * later instances reuse them. It also wires a ColorPopupTouchListener that reads the activity back
 * through this object's field. Each click toggles the popup, and the keypad editor is cleared
 * before the popup is shown.
 */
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
		this.activity = activity;

		//1. popup widget for hex colors input
		if (activity.hexKeypad == null) {
			activity.hexKeypad = new HexKeypadView(activity.context);
			// The OK listener is set only when a new keypad is built here and no listener exists
			// yet. A keypad that already exists keeps whatever it had.
			if (activity.hexOkListener == null) {
				activity.hexOkListener = new ColorPickerOkListener(activity);
				activity.hexKeypad.setBtnOKClickListener(activity.hexOkListener);
			}
		}
		
		//2. popup window for hex colors input
		if (activity.hexPopup == null) {
			activity.hexPopup = new PopupWindow(activity.context);
			activity.hexPopup.setWidth(LayoutParams.MATCH_PARENT);
			activity.hexPopup.setHeight(LayoutParams.WRAP_CONTENT);
			activity.hexPopup.setOutsideTouchable(true);
			activity.hexPopup.setContentView(activity.hexKeypad);
			activity.hexPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			activity.hexPopup.setTouchInterceptor(new ColorPopupTouchListener(this, activity));
		}
	}
	
	@Override 
	public void onClick(View view) {
		if (activity.hexPopup.isShowing()) {
			activity.hexPopup.dismiss();
		} else{
			activity.hexKeypad.clearEditor();
			// The twoDpPixels offset leaves a small vertical gap between the button and the popup.
			activity.hexPopup.showAsDropDown(activity.inputButton, 0, activity.twoDpPixels);
		}
	}
	
	//Widget ref
	final HomeActivity activity;
}
