/*
 * Opens the save-color prompt by asking HomeActivity to show dialog id 102, which
 * ColorDialogFragment builds with a name editor.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

class SaveColorClickListener implements View.OnClickListener {
	//Constructor
	SaveColorClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void onClick(View view) {
		activity.showDialogFragment(102);
	}
	
	//Widget ref
	final private HomeActivity activity;
}
