/*
 * Maps the tapped menu row to an action on HomeActivity and then closes the menu popup. Rows 0 to
 * 3 open the image-source chooser or a no-storage warning, the color list, the app info screen and
 * the upgrade prompt. Any other position only closes the menu.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenleza.colorassistant.R;
import com.fenleza.common.util.FileUtil;

/**
 * Click event listener for the drop down menu item
 */
class DropDownItemClickListener implements AdapterView.OnItemClickListener {
	//Methods
	DropDownItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		switch (position) {
		
			case 0:
				// Dialog 103 is offered only while external storage is mounted; otherwise dialog
				// 104 warns instead.
				if (FileUtil.isExternalStorageMounted()) {
					activity.showDialogFragment(103);
				} else {
					activity.showDialogFragment(104);
				}
				break;

			case 1://Open Color List
				if (activity.colorStore.getColorCount() > 0) {
					activity.openColorList();
				} else {
					// The previous toast is cancelled first, so repeated taps replace the message
					// instead of queueing more.
					if (activity.toast != null) {
						activity.toast.cancel();
					}
					activity.toast = Toast.makeText(activity.context, R.string.warning_toast__no_color_existing, Toast.LENGTH_SHORT);
					activity.toast.show();
				}
				break;

			case 2:// Open appinfo activity
				activity.openApInfo();
				break;
				
			case 3:
				activity.showDialogFragment(114);
				break;

		}
		// This runs for every position, including ones no case handles.
		if (activity.menuPopup.isShowing()) activity.menuPopup.dismiss();
	}
	
	//Widget ref
	final private HomeActivity activity;
}
