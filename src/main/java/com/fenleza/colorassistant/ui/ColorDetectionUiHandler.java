/*
 * Handles ColorDetectionActivity's UI messages. Message 0 shows the loaded bitmap, centres the
 * focus, reads its color, wires the arrow buttons and closes the dialog. Message 1 only closes the
 * dialog. Messages that arrive once the activity is finishing are dropped before any view is
 * touched.
 */
package com.fenleza.colorassistant.ui;

import android.os.Handler;
import android.os.Message;

/**
 * ColorDetectionActivity 的消息处理器
 *
 */
class ColorDetectionUiHandler extends Handler {

	private ColorDetectionActivity activity;

	ColorDetectionUiHandler(final ColorDetectionActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		if (activity.isFinishing()) return;
		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
				//------------------------------------------------------------ 1. Display the image.
				activity.crossDrawable.setBitmap(activity.bitmap);
				activity.crossDrawable.invalidateSelf();
				activity.imageView.setImageBitmap(activity.bitmap);

				//------------------------------------------------------------ 2. Set the center as the initial focus.
				activity.focusX = activity.screenWidth * 0.5f;
				activity.focusY = activity.screenHeight * 0.5f;

				activity.updateFocusColor();

				//------------------------------------------------------------ 3. Set the arrows' listener.
				ColorDetectionArrowListener listener = new ColorDetectionArrowListener(activity);
				activity.leftButton.setOnClickListener(listener);
				activity.rightButton.setOnClickListener(listener);
				activity.upButton.setOnClickListener(listener);
				activity.downButton.setOnClickListener(listener);

				//------------------------------------------------------------ 4. Dismiss the dialog.
				activity.dismissDialog();

				break;

			case 1:
				activity.dismissDialog();

				if ((boolean) msg.obj) {
				}

				break;
		}
	}
}
