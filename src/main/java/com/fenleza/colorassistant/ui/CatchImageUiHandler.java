/*
 * Runs on the main looper and applies camera and capture results to CatchImageActivity's views.
 * Message 101 attaches the opened camera to a preview view, and 103 passes a captured frame to the
 * camera handler. Message 104 ends a capture by opening color detection or showing a failure.
 * Messages 105 and 106 show the focus result, then hide the marker one second later. The
 * isCapturing flag it clears on 106 is the same one CatchImageTouchListener sets.
 */
package com.fenleza.colorassistant.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.fenleza.colorassistant.widget.CameraPreviewView;
import com.fenleza.common.util.Logger;

///////////////////////////////////////////////////////////////////////////////
//<editor-fold desc="UiHandler">
class CatchImageUiHandler extends Handler {

	//<editor-fold desc="Field">
	final CatchImageActivity activity;
	//</editor-fold>

	CatchImageUiHandler(CatchImageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Ignores results once the activity is finishing, so no views are touched during teardown.
		if (activity.isFinishing())
			return;

		super.handleMessage(msg);

		switch (msg.what) {

			///////////////////////////////////////////////////////////////////////////////

			case 101:
				Logger.logVerbose("CheckCamera", "ON_CAMERA_OPEN");
				// With no camera, nothing is added and the preview area stays empty.
				if (activity.camera != null) {
					// An existing preview view is reused and first detached, because adding a view
					// that already has a parent throws.
					if (activity.cameraPreview == null)
						activity.cameraPreview = new CameraPreviewView(activity.context);
					else
						activity.previewLayout.removeView(activity.cameraPreview);
					activity.cameraPreview.setCamera(activity.camera);
					RelativeLayout.LayoutParams params =
							new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									RelativeLayout.LayoutParams.MATCH_PARENT
							);
					activity.previewLayout.addView(activity.cameraPreview, params);
				}
				break;

			///////////////////////////////////////////////////////////////////////////////

			case 103:
				Logger.logVerbose("CheckCamera", "ON_IMAGE_CATCH");
				// A frame present means the camera handler saves it (202). Otherwise the progress
				// dialog is closed and the failure shown here.
				if (activity.pictureData != null) {
					activity.cameraHandler.sendMessage(
							Message.obtain(activity.cameraHandler, 202)
					);
				} else {
					activity.dismissDialog();
					activity.showCaptureFailed();
				}
				break;

			case 104:
				Logger.logVerbose("CheckCamera", "ON_IMAGE_SAVE");
				activity.dismissDialog();
				// The object is the saved file path, or null when writing failed.
				if (msg.obj != null) {
					String filePath = (String) msg.obj;
					activity.openColorDetection(new String(filePath));
				} else
					activity.showCaptureFailed();
				break;

			///////////////////////////////////////////////////////////////////////////////
			case 105:
				// The autofocus callback sends this as a boxed Boolean.
				Boolean focused = (Boolean) msg.obj;
				activity.focusDrawable.showResult(focused);
				activity.focusDrawable.invalidateSelf();
				// Hides the marker after 1000 ms through message 106.
				activity.uiHandler.sendMessageDelayed(
						Message.obtain(activity.uiHandler, 106),
						1000
				);
				break;

			case 106:
				activity.focusDrawable.hide();
				activity.focusDrawable.invalidateSelf();
				// Lets the next touch start a new focus cycle.
				activity.isCapturing = false;
				break;

			///////////////////////////////////////////////////////////////////////////////

			default:
				break;
		}
	}
}
//</editor-fold>
///////////////////////////////////////////////////////////////////////////////
