/*
 * Hosts one SurfaceView for a camera preview, picks a preview size the camera supports, and fits
 * the surface to that size's aspect ratio. setCamera stores the camera, reads its supported sizes
 * and requests a layout. onMeasure then chooses mPreviewSize for the measured box, and onLayout
 * centers the child to match. The surface callbacks connect the camera to the holder on creation
 * and, on each change, apply mPreviewSize and start the preview. surfaceCreated only connects a
 * camera that setCamera supplied before it ran.
 */
package com.fenleza.colorassistant.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.fenleza.common.util.Logger;

import java.util.List;

public class CameraPreviewView extends ViewGroup implements SurfaceHolder.Callback {
	// data object for drawing
	private SurfaceView mSurfaceView = null;
	private SurfaceHolder mSurfaceHolder = null;
	/**
	 * Null until setCamera has supplied sizes and a measure pass has run; onLayout falls back to
	 * the view's own ratio and surfaceChanged does nothing while it is null.
	 */
	private Camera.Size mPreviewSize = null;
	/**
	 * Raw list of Camera.Size from the camera parameters; null until setCamera receives a non-null
	 * camera.
	 */
	private List mSupportedSizes = null;
	// camera supplied through setCamera()
	private Camera mCamera = null;

	public CameraPreviewView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mSurfaceView = new SurfaceView(context);
		// add to CameraView!!!
		addView(mSurfaceView);

		// register for surface lifecycle callbacks
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(this);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Logger.logVerbose("CheckCamera", "onMeasure()...");
		final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);

		// The first measure before a camera arrives leaves mPreviewSize null, because the size
		// list is still empty.
		if (mSupportedSizes != null) {
			mPreviewSize = chooseBestSize(mSupportedSizes, width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		Logger.logVerbose("CheckCamera", "onLayout()...changed = " + changed);
		// Only the first child, the SurfaceView added in init, is positioned, and only when the
		// bounds changed.
		if (changed && getChildCount() > 0) {
			final View child = getChildAt(0);

			final int width = right - left;
			final int height = bottom - top;

			int previewWidth = width;
			int previewHeight = height;
			if (mPreviewSize != null) {
				previewWidth = mPreviewSize.width;
				previewHeight = mPreviewSize.height;
			}

			// Center the child SurfaceView within the parent.
			final float aRatio = previewWidth * 1.0f / previewHeight;
			final float aRatio2 = width * 1.0f / height;
			// A preview narrower than the box takes the full height and is centered horizontally;
			// otherwise it takes the full width and is centered vertically.
			if (aRatio < aRatio2) {
				final int childwidth = Math.round(height * aRatio);

				child.layout((width - childwidth) / 2, 0,
						childwidth + (width - childwidth) / 2, height);
			} else {
				// Example: box 1080x1920 with preview 1920x1080 gives aRatio 1.78 against 0.56, so
				// childheight = round(1080 / 1.78) = 608 and the top edge is (1920 - 608) / 2 =
				// 656.
				final int childheight = Math.round(width / aRatio);

				child.layout(0, (height - childheight) / 2, width,
						childheight + (height - childheight) / 2);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Logger.logVerbose("CheckCamera", "surfaceChanged()...format = " + format
				+ ", width = " + width + ", height = " + height);
		// A camera and a chosen size are both needed; without them a surface change leaves the
		// camera untouched.
		if ((mCamera != null) && (mPreviewSize != null)) {
			Camera.Parameters p = mCamera.getParameters();
			p.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
			// Lays the child out again for the size just applied.
			requestLayout();

			// set parameters again
			mCamera.setParameters(p);
			// make sure preview started after set parameters
			mCamera.startPreview();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger.logVerbose("CheckCamera", "surfaceCreated()...");
		// A failure from setPreviewDisplay is only logged, so the preview stays unconnected.
		if (mCamera != null) {
			try {
				// make sure camera connect to surface after updated
				mCamera.setPreviewDisplay(holder);
			} catch (Exception e) {
				Logger.logVerbose("CheckCamera",
						"setPreviewDisplay fial, e = " + e);
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Dropping the reference makes later surface callbacks skip the camera; the camera itself
		// is not stopped here.
		mCamera = null;
	}

	/**
	 * With a non-null camera, reads its preview sizes and requests a layout so onMeasure picks
	 * one; null clears the camera but keeps the previous size list.
	 */
	public void setCamera(Camera camera) {
		Logger.logVerbose("CheckCamera", "setCamera()...camera = " + camera);
		mCamera = camera;
		if (mCamera != null) {
			mSupportedSizes = mCamera.getParameters()
					.getSupportedPreviewSizes();
			Logger.logVerbose("CheckCamera", "requestLayout()!!!");
			requestLayout();
		}
	}

	// prefers a size with nearly the same aspect ratio, otherwise the nearest height
	private Camera.Size chooseBestSize(List sizes, int width, int height) {
		// The first pass ranks sizes whose ratio is within 0.1 of the target by height distance;
		// only if none qualifies does the second pass ignore ratio. Example: target 1080x1920
		// (0.56) with sizes 1920x1080 and 1280x720 matches no ratio, so the height distances 840
		// and 1200 pick 1920x1080. Ties keep the earlier size, and a null or empty list returns
		// null.
		float nearestHeightDiff = Float.MAX_VALUE;
		Camera.Size bestSize = null;
		if (sizes != null) {
			float targetRatio = width * 1.0f / height;
			float aRatio, heightDiff;
			for (Camera.Size s : (List<Camera.Size>) sizes) {
				aRatio = s.width * 1.0f / s.height;
				if (Math.abs(aRatio - targetRatio) < 0.1f) {
					heightDiff = Math.abs(s.height - height);
					if (heightDiff < nearestHeightDiff) {
						nearestHeightDiff = heightDiff;
						bestSize = s;
					}
				}
			}

			if (bestSize == null) {
				float minDiff = Float.MAX_VALUE;
				for (Camera.Size s : (List<Camera.Size>) sizes) {
					heightDiff = Math.abs(s.height - height);
					if (heightDiff < minDiff) {
						minDiff = heightDiff;
						bestSize = s;
					}
				}
			}
		}

		return bestSize;
	}

	/**
	 * Size picked by the latest measure pass, or null before one has run.
	 */
	public Camera.Size getPreviewSize() {
		return mPreviewSize;
	}
}
