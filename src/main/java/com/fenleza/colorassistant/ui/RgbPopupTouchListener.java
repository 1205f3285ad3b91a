/*
 * Decides whether the RGB popup consumes a touch by checking whether its raw screen position lies
 * on the R, G or B button. The button is chosen from the id held by the activity's
 * buttonClickListener.
 */
package com.fenleza.colorassistant.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.colorassistant.R;

// Touch listener for RGB popup
class RgbPopupTouchListener implements View.OnTouchListener {
	//Constructor
	RgbPopupTouchListener(RgbButtonClickListener rgbListener, HomeActivity activity) {
		this.rgbListener = rgbListener;
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int[] location = new int[2];
		Rect rect = null;
		if(rgbListener.activity.buttonClickListener.getClickedId() == R.id.btn_r) {
			rgbListener.activity.rButton.getLocationOnScreen(location);
			rect = new Rect(location[0], location[1], location[0] + rgbListener.activity.rButton.getWidth(), location[1] + rgbListener.activity.rButton.getHeight());
		} else if(rgbListener.activity.buttonClickListener.getClickedId() == R.id.btn_g) {
			rgbListener.activity.gButton.getLocationOnScreen(location);
			rect = new Rect(location[0], location[1], location[0] + rgbListener.activity.gButton.getWidth(), location[1] + rgbListener.activity.gButton.getHeight());
		} else if(rgbListener.activity.buttonClickListener.getClickedId() == R.id.btn_b) {
			rgbListener.activity.bButton.getLocationOnScreen(location);
			rect = new Rect(location[0], location[1], location[0] + rgbListener.activity.bButton.getWidth(), location[1] + rgbListener.activity.bButton.getHeight());
		}
        // True only for touches on that button: a G button at (200, 500) sized 80x40 accepts x
        // from 200 to 279 and y from 500 to 539.
        return rect.contains((int)event.getRawX(), (int)event.getRawY());
	}
	
	//Widget ref
    final private RgbButtonClickListener rgbListener;
    final private HomeActivity activity;
}
