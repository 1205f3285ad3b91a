/*
 * Moves the color-detection focus point by one unit for each arrow-button click, then clamps it
 * and reads the color again. It does nothing while the activity has no bitmap.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

import com.fenleza.colorassistant.R;

/**
 * 四方向键的监听器
 *
 */
class ColorDetectionArrowListener implements View.OnClickListener {

	private ColorDetectionActivity activity;

	ColorDetectionArrowListener(final ColorDetectionActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		if (activity.bitmap != null) {
			//---------------------------------------------------------------- Set the new focus.
			switch (v.getId()) {
				// A view id not listed here leaves the focus unchanged, but the clamp and the
				// color update below still run.
				case R.id.btn_left:
					activity.focusX--;
					break;

				case R.id.btn_right:
					activity.focusX++;
					break;

				// Screen Y grows downward, so the up button decreases focusY.
				case R.id.btn_up:
					activity.focusY--;
					break;

				case R.id.btn_down:
					activity.focusY++;
					break;
			}

			//---------------------------------------------------------------- Validate the focus.
			activity.clampFocus();

			//---------------------------------------------------------------- Set the new color.
			activity.updateFocusColor();
		}
	}
}
