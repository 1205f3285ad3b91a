/*
 * Applies a number confirmed on the RGB keypad to the red, green or blue channel picked by the
 * last clicked RGB button. It then reloads the color from all three channels, pushes the
 * activity's HSV values into the color picker and closes the popup.
 */
package com.fenleza.colorassistant.ui;

import android.graphics.Color;

import com.fenleza.colorassistant.R;
import com.fenleza.common.util.Logger;
import com.fenleza.common.widget.OnNumberConfirmListener;

class RgbNumberListener implements OnNumberConfirmListener{
	//Methods
	RgbNumberListener(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onNumberConfirmed(int number){
		Logger.logVerbose("CheckNumber", "number = " + number);
		// Values above 255 are capped, so 300 becomes 255.
		if(number > 255){
			number = 255;
		}
		
		// The channel comes from the id recorded by the activity's button listener. If that id was
		// reset to -1, no channel changes but the color is still reloaded.
		if (activity.buttonClickListener.getClickedId() == R.id.btn_r) {
			Logger.logVerbose("CheckNumber", "mOnBtnRGBClickListener.getClickedId() == R.id.btn_r");
			activity.rgbValues[0] = number;
		} else if (activity.buttonClickListener.getClickedId() == R.id.btn_g) {
			Logger.logVerbose("CheckNumber", "mOnBtnRGBClickListener.getClickedId() == R.id.btn_g");
			activity.rgbValues[1] = number;
		} else if (activity.buttonClickListener.getClickedId() == R.id.btn_b) {
			Logger.logVerbose("CheckNumber", "mOnBtnRGBClickListener.getClickedId() == R.id.btn_b");
			activity.rgbValues[2] = number;
		}
		
		// Color.rgb sets full alpha, so channels (255, 128, 0) become 0xFFFF8000.
		activity.loadColor(Color.rgb(activity.rgbValues[0], activity.rgbValues[1], activity.rgbValues[2]));
		// Set the color to color picker
		activity.colorPickerWidget.setColor(activity.hsvValues);
		// Dismiss the pop window
		if (activity.rgbPopup.isShowing()) {
			activity.rgbPopup.dismiss();
		}
	}
	
	//Widget ref
	final private HomeActivity activity;
}
