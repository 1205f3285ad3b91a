package com.fenleza.colorassistant.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 色彩检测的触摸监听器
 *
 */
class ColorDetectionTouchListener implements View.OnTouchListener {

	private ColorDetectionActivity activity;

	ColorDetectionTouchListener(final ColorDetectionActivity activity) { this.activity = activity; }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches before a bitmap exists are consumed but change nothing.
		if (activity.bitmap != null) {
			// We get the focus directly from the motion event.
			activity.focusX = event.getX();
			activity.focusY = event.getY();

			// Validate the focus.
			activity.clampFocus();

			// Set the new color.
			activity.updateFocusColor();
		}
		// Returning true consumes the event so later move events keep arriving and the focus
		// follows the finger.
		return true;
	}
}
