package com.fenleza.colorassistant.ui;

import com.fenleza.common.widget.IndexSelectionListener;

/**
 * Passes the value reported by the widget on to the activity.
 */
class ColorChangeCallback implements IndexSelectionListener{
	//Methods
	ColorChangeCallback(HomeActivity activity){
		this.activity = activity;
	}
	/**
	 * The index from the widget is passed to loadColor as it is.
	 */
	@Override
    public void onSelect(int index) {
        activity.loadColor(index);
    }
	
	//Widget ref
	final private HomeActivity activity;
}
