/*
 * Runs the camera work for CatchImageActivity on the looper passed in, and reports each result to
 * the activity's UI handler. Message 201 opens the back camera and always answers with 101, even
 * when the open fails. Message 202 turns the NV21 frame held in activity.pictureData into a JPEG
 * file and answers with 104, carrying the path or null. The handler shares camera, cameraPreview
 * and pictureData with the UI handler through the activity.
 */
package com.fenleza.colorassistant.ui;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenleza.common.util.FileUtil;
import com.fenleza.common.util.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

///////////////////////////////////////////////////////////////////////////////
//<editor-fold desc="CameraHandler">
class CatchImageHandler extends Handler {

	//<editor-fold desc="Field">
	final CatchImageActivity activity;
	//</editor-fold>

	CatchImageHandler(CatchImageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Drops work once the activity is finishing, so no camera opens or file writes start
		// during teardown.
		if (activity.isFinishing())
			return;

		super.handleMessage(msg);

		switch (msg.what) {

			///////////////////////////////////////////////////////////////////////////////

			case 201:
				Logger.logVerbose("CheckCamera", "OPEN_CAMERA");
				try {
					// Camera.open(int) exists from API 9, so older devices fall back to the
					// default camera.
					if (Build.VERSION.SDK_INT >= 9) {
						activity.camera = Camera.open(CameraInfo.CAMERA_FACING_BACK);
						CameraInfo info = new CameraInfo();
						Camera.getCameraInfo(CameraInfo.CAMERA_FACING_BACK, info);
					} else {
						activity.camera = Camera.open();
					}
				} catch (RuntimeException e) {
					// The camera is missing or held by another app: it stays closed.
					e.printStackTrace();
				}
				Logger.logVerbose("CheckCamera", "mCamera = " + activity.camera);
				// 101 is sent whatever happened; the UI handler checks activity.camera for null.
				activity.uiHandler.sendMessage(
						Message.obtain(activity.uiHandler, 101)
				);
				break;

			///////////////////////////////////////////////////////////////////////////////

			case 202: {
				// The target file goes in a "Color" folder under external storage and is named
				// with a timestamp.
				File saveFile =
						FileUtil.createImageFile(
								Environment.getExternalStorageDirectory().getPath(),
								"Color",
								FileUtil.timestampName(),
								0
						);

				OutputStream outputStream = null;
				try {
					// If the file cannot be opened the stream stays null, nothing is written and
					// 104 reports a null path.
					outputStream = new BufferedOutputStream(new FileOutputStream(saveFile));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				Logger.logVerbose("CheckCamera", "outputStream = "+outputStream);
				String path = null;
				if (outputStream != null) {

					path = saveFile.getPath();

					// The preview size must match the size of the frame in pictureData, or the YUV
					// decode reads the wrong layout.
					Camera.Size size = activity.cameraPreview.getPreviewSize();
					YuvImage imageFormat = new YuvImage(
							activity.pictureData,
							ImageFormat.NV21,
							size.width,
							size.height,
							null
					);
					// The whole frame is compressed at quality 100; if compression fails, path
					// becomes null.
					Rect rect = new Rect(0, 0, size.width, size.height);
					if (!imageFormat.compressToJpeg(rect, 100, outputStream))
						path = null;

					try {
						// A failed close nulls the path too, because buffered JPEG bytes may never
						// have reached the file.
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
						path = null;
					}
				}
				// Frees the frame buffer whether or not the save worked.
				activity.pictureData = null;
				activity.uiHandler.sendMessage(
						Message.obtain(activity.uiHandler, 104, path)
				);
				break;
			}

			default:
				break;
		}
	}
}
//</editor-fold>
///////////////////////////////////////////////////////////////////////////////
