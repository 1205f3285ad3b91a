/*
 * Click handler for a ColorDetectionActivity button; each click asks the activity to show dialog
 * 102.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

class ColorDetectionButtonListener implements View.OnClickListener {

	private ColorDetectionActivity activity;

	ColorDetectionButtonListener(final ColorDetectionActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		activity.showDialogFragment(102);
	}
}
