/*
 * Filters touches on the hex keypad popup by comparing raw screen coordinates with the input
 * button's bounds and the popup content's bounds. A touch on the button is consumed by returning
 * true. A touch outside both the button and the content simulates a click on the button. Every
 * touch not on the button returns false, so the popup handles it as usual.
 */
package com.fenleza.colorassistant.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.common.util.Logger;

class ColorPopupTouchListener implements View.OnTouchListener {
	//Constructor
	ColorPopupTouchListener(ColorPopupClickListener popupClickListener, HomeActivity activity) {
		this.popupClickListener = popupClickListener;
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int[] location = new int[2];
		popupClickListener.activity.inputButton.getLocationOnScreen(location);
		Logger.logVerbose("Fenleza", "location[0] = " + location[0] + ", location[1] = " + location[1]);
        // Builds the button bounds in screen pixels: a button at (40, 300) sized 100x60 gives
        // Rect(40, 300, 140, 360). getRawX and getRawY are screen coordinates too, so the two
        // compare directly.
        Rect rect = new Rect(location[0], location[1], location[0] + popupClickListener.activity.inputButton.getWidth(), location[1] + popupClickListener.activity.inputButton.getHeight());
        if (rect.contains((int)event.getRawX(), (int)event.getRawY())) {
            Logger.logVerbose("Fenleza", "return true");
            return true; 
        } else { 
        	int[] vLocate = new int[2];
    		popupClickListener.activity.hexPopup.getContentView().getLocationOnScreen(vLocate);
    		Rect rect2 = new Rect(vLocate[0], vLocate[1], vLocate[0] + popupClickListener.activity.hexPopup.getContentView().getWidth(), vLocate[1] + popupClickListener.activity.hexPopup.getContentView().getHeight());
    		// A touch inside the keypad content does not trigger the button click.
    		if(!rect2.contains((int)event.getRawX(), (int)event.getRawY())){
    			popupClickListener.activity.inputButton.performClick();
    		}
            Logger.logVerbose("Fenleza", "end of click outside the drop down button");
            // Returning false lets the popup's own touch handling run.
            return false; 
        }
	}
	
	//Widget ref
    final private ColorPopupClickListener popupClickListener;
    final private HomeActivity activity;
}
