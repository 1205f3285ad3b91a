/*
 * Delivers decoded-image notices on the Looper of the thread that built the ImageLoader, where
 * applyCachedBitmap sets the bitmap on the view.
 */
package com.fenleza.common.util;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ResultHandler extends Handler {
	final static int ON_IMAGE_DECODED = 3;
	public boolean released = false;
	private ImageLoader loader = null;


	public ResultHandler(ImageLoader path) {
		loader = path;
	}

	@Override
	public void handleMessage(Message message) {
		// Messages are ignored after release.
		if (released) {
			return;
		}

		super.handleMessage(message);

		switch (message.what) {
			case ON_IMAGE_DECODED:
				Logger.logVerbose("CheckImageItemFlow", "ON_IMAGE_DECODED...");

				ImageView view = null;
				if(message.obj == null){
					view = null;
				}else{
					view = (ImageView)message.obj;
				}

				// A null view is passed through; applyCachedBitmap does nothing for it.
				loader.applyCachedBitmap(view);
		}
	}//handle end

}
