package com.fenleza.colorassistant.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenleza.common.util.ImageUtil;

/**
 * Loads the picked image on the looper it is given and works out how it fits the screen, then
 * signals the UI handler.
 */
class ColorDetectionHandler extends Handler {

	final ColorDetectionActivity activity;
	
	ColorDetectionHandler(final ColorDetectionActivity activity, final Looper looper) {
		super(looper);
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
		// Skips the work once the activity is finishing, so no bitmap is decoded for a closing
		// screen.
		if (!activity.isFinishing()) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0: {
					//load image scaled to the screen size
					activity.bitmap = ImageUtil.decodeSampled(activity.imagePath, activity.screenHeight, activity.screenWidth);

					if (activity.bitmap != null) {
						//rotate landscape image
						if (activity.bitmap.getWidth()>activity.bitmap.getHeight()) {
							Bitmap bm = ImageUtil.rotate90(activity.bitmap);
							activity.bitmap.recycle();
							activity.bitmap = bm;
						}

						//start showing image from center of view
						//1. calculate image & screen ratio
						float sr = (activity.screenWidth*1.0f)/(activity.screenHeight*1.0f);
						float ir = (activity.bitmap.getWidth()*1.0f)/(activity.bitmap.getHeight()*1.0f);

						//2. init offset
						if (ir>sr) {	//image is wider, limit w = dw so h < dh
							activity.offsetX = 0;
							float h = activity.screenWidth/ir;
							activity.offsetY = (activity.screenHeight-h)*.5f;
							activity.scale = (activity.bitmap.getWidth()*1.0f)/(activity.screenWidth*1.0f);
						} else {	//image is taller
							activity.offsetX = (activity.screenWidth - activity.screenHeight*ir)*.5f;
							activity.offsetY = 0;
							activity.scale = (activity.bitmap.getHeight()*1.0f)/(activity.screenHeight*1.0f);
						}
					}

					// This runs even when decoding fails, so the UI is always told and the bitmap
					// may be null.
					activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, 0));
					break;
				}
				default: {
					break;
				}

			}
		}

    }
}
