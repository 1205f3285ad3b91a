/*
 * Clears the recorded RGB button id each time the RGB popup closes, so RgbNumberListener and
 * RgbPopupTouchListener then see no selected channel.
 */
package com.fenleza.colorassistant.ui;

import android.widget.PopupWindow;

// Selector Popup window dismiss listener
class RgbPopupDismissListener implements PopupWindow.OnDismissListener {
	//Methods
	RgbPopupDismissListener(RgbButtonClickListener rgbListener, HomeActivity activity) {
		this.rgbListener = rgbListener;
		this.activity = activity;
	}
	
    @Override
    public void onDismiss() {
       // The reset reaches the activity's buttonClickListener, not this object's rgbListener
       // directly.
       rgbListener.activity.buttonClickListener.resetClickedId();
    }
	
	//Widget ref
	final private RgbButtonClickListener rgbListener;
	final private HomeActivity activity;
}
