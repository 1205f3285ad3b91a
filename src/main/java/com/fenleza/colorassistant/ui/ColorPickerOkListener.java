package com.fenleza.colorassistant.ui;

import com.fenleza.common.widget.OnColorSelectedListener;

/**
 * Action listener for our Color Picker panel
 */
class ColorPickerOkListener implements OnColorSelectedListener {
	//Constructor
	ColorPickerOkListener(HomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onColorSelected(int color){
		activity.loadColor(color);
		// Set the color to color picker
		activity.colorPickerWidget.setColor(activity.hsvValues);
		// Dismiss the pop window
		if (activity.hexPopup.isShowing()) {
			activity.hexPopup.dismiss();
		}
	}
	
	//Widget ref
	final private HomeActivity activity;
}
