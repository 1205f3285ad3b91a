/*
 * Filters touches on the menu popup by comparing raw screen coordinates with two rectangles: the
 * color list button and the popup's content view. A touch on the button is consumed by returning
 * true. A touch outside both simulates a click on the button. All other touches return false, so
 * the popup handles them normally. The activity is reached through the DropDownClickListener that
 * created this listener.
 */
package com.fenleza.colorassistant.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.common.util.Logger;

/**
 * Touch event listener for the drop down menu popup
 */
class DropDownTouchListener implements View.OnTouchListener {
	//Constructor
	DropDownTouchListener(DropDownClickListener dropDownClickListener) {
		this.dropDownClickListener = dropDownClickListener;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int[] location = new int[2];
		dropDownClickListener.activity.colorListButton.getLocationOnScreen(location);
		Logger.logVerbose("Fenleza", "location[0] = " + location[0] + ", location[1] = " + location[1]);
        // getLocationOnScreen gives the top-left corner, so a button at (0, 80) sized 120x48 spans
        // Rect(0, 80, 120, 128). Rect.contains excludes the right and bottom edges.
        Rect rect = new Rect(location[0], location[1], location[0] + dropDownClickListener.activity.colorListButton.getWidth(), location[1] + dropDownClickListener.activity.colorListButton.getHeight());
        if (rect.contains((int)event.getRawX(), (int)event.getRawY())) {
            Logger.logVerbose("Fenleza", "return true");
            return true; 
        } else { 
        	int[] vLocate = new int[2];
    		dropDownClickListener.activity.menuPopup.getContentView().getLocationOnScreen(vLocate);
    		Rect rect2 = new Rect(vLocate[0], vLocate[1], vLocate[0] + dropDownClickListener.activity.menuPopup.getContentView().getWidth(), vLocate[1] + dropDownClickListener.activity.menuPopup.getContentView().getHeight());
    		// A touch inside the menu content, such as on a row, skips the button click and is
    		// left to the list.
    		if(!rect2.contains((int)event.getRawX(), (int)event.getRawY())){
    			dropDownClickListener.activity.colorListButton.performClick();
    		}
            Logger.logVerbose("Fenleza", "end of click outside the drop down button");
            return false; 
        }
	}
	
	//Widget ref
    final private DropDownClickListener dropDownClickListener;
}
