/*
 * Runs decode requests on the loader's background Looper: for the ImageView in the message it
 * reads the view's current URL, decodes it with ImageUtil, stores the bitmap in the shared cache
 * under lock and posts the view to ResultHandler for display.
 */
package com.fenleza.common.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

class DecodeHandler extends Handler {
	final static int DECODE_IMAGE = 1;
	public boolean released = false;
	final ImageLoader loader;

	public DecodeHandler(ImageLoader loader, Looper looper) {
		super(looper);
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message message) {
		// After release, requests still in the queue are dropped.
		if (released) {
			return;
		}

		super.handleMessage(message);

		switch (message.what) {
			case DECODE_IMAGE: {
				Logger.logVerbose("CheckImageItemFlow", "DECODE_IMAGE...");
				// Requests that arrive while the list scrolls are dropped, not requeued; that view
				// is decoded only on a later loadImage call.
				if (!loader.scrolling) {
					ImageView view = (ImageView)message.obj;
					if (view == null) {
						break;
					}

					String url = (String)loader.viewUrls.get(view);
					if ((url == null) || (url.trim().equals(""))) {
						break;
					}

					try {
						Bitmap bitmap = ImageUtil.decodeAndOrient(url, loader.maxDecodeSize, loader.minDecodeSize, loader.matrix);
						if (bitmap != null) {
							synchronized (loader.lock) {
								loader.bitmapCache.put(url, bitmap);
							}

							loader.resultHandler.sendMessage(Message.obtain(loader.resultHandler, ResultHandler.ON_IMAGE_DECODED, view));
						}
					} catch (Exception e) {
						Logger.logVerbose("ItemImageUtil", "decode image fail... Exception = " + e);
						
						// Exceptions and OutOfMemoryError reach the listener, if any, on this
						// background thread.
						if (loader.errorListener != null) {
							loader.errorListener.onException(e);
						}
					} catch (OutOfMemoryError e) {
						Logger.logVerbose("ItemImageUtil", "decode image fail... errror = " + e);

						if (loader.errorListener != null) {
							loader.errorListener.onError(e);
						}
					}
				}
			}
		}
	}

}
