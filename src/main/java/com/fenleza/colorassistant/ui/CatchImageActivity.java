/*
 * Runs a capture screen made of a touchable preview layout, a focus mark drawn by a
 * CheckableDotIcon, a shutter button and a banner ad that a pro license hides. Camera work is
 * posted to cameraHandler, whose looper belongs to a HandlerThread named Camera. onResume sends it
 * message 201, onPause stops and releases the camera on the main thread, and onDestroy quits that
 * looper. Dialogs share one tag, so showDialogFragment and dismissDialog always act on the same
 * fragment, and openColorDetection passes a saved file path on to ColorDetectionActivity.
 */
package com.fenleza.colorassistant.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorManager;
import com.fenleza.colorassistant.widget.CameraPreviewView;
import com.fenleza.common.drawables.CheckableDotIcon;
import com.fenleza.common.widget.CameraShutterView;

/**
 * Takes one camera frame, saves it as a picture and opens color detection on it. The camera is
 * opened on its own thread when the screen resumes and released when it pauses.
 */
public class CatchImageActivity extends FragmentActivity {

	Context context = null;
	private ColorManager colorStore = null;

	// camera
	Camera camera = null;
	CatchImageUiHandler uiHandler = null;
	/**
	 * Bound to the Camera thread's looper, so every message sent to it runs off the main thread.
	 */
	CatchImageHandler cameraHandler = null;
	CameraPreviewView cameraPreview = null;
	RelativeLayout previewLayout = null;
	byte[] pictureData = null;

	// focus
	boolean isCapturing = false;
	CheckableDotIcon focusDrawable = null;

	AdView adView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_catch_image);

		context = this;
		colorStore = new ColorManager(context);

		// getLooper waits until the started thread has prepared its looper, so start must come
		// before the handler is built on it.
		uiHandler = new CatchImageUiHandler(this);
		HandlerThread cameraThread = new HandlerThread("Camera");
		cameraThread.start();
		cameraHandler = new CatchImageHandler(this, cameraThread.getLooper());

		previewLayout = (RelativeLayout) findViewById(R.id.preview_layout);
		previewLayout.setOnTouchListener(new CatchImageTouchListener(this));

		focusDrawable = new CheckableDotIcon();
		((ImageView) findViewById(R.id.focus_mark)).setImageDrawable(focusDrawable);

		CameraShutterView takeButton = (CameraShutterView) findViewById(R.id.btn_take);
		takeButton.setOnClickListener(new CatchImageTakeClickListener(this));

		adView = (AdView) findViewById(R.id.adView);
		// A pro license hides the banner and loads no ad. adView is still kept, so the resume,
		// pause and destroy calls below run on it in both cases.
		if (colorStore.isProLicensed()) {
			adView.setVisibility(View.GONE);
		} else {
			adView.setAdListener(new CatchImageAdListener(this));
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		// Sent on every resume rather than once in onCreate, because onPause gives the camera back
		// each time.
		cameraHandler.sendMessage(Message.obtain(cameraHandler, 201));
	}

	@Override
	protected void onPause() {
		adView.pause();
		// The null check covers a pause that comes before the Camera thread has set the field. The
		// preview is stopped before release, and clearing the field lets a second pause skip this
		// block.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Quitting the looper ends the Camera thread, and any messages still queued there are
		// dropped without running.
		cameraHandler.getLooper().quit();
		colorStore.release();
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * The same single-tag pattern as the other screens. A dialog already under DialogTag is
	 * removed in the transaction that shows the new CatchImageProgressDialogFragment.
	 */
	void showDialogFragment(final int id) {
		FragmentManager manager = this.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		final String tag = "DialogTag";

		Fragment prev = manager.findFragmentByTag(tag);
		if (prev != null) transaction.remove(prev);

		Bundle bundle = new Bundle();
		bundle.putInt("DialogId", id);

		CatchImageProgressDialogFragment newFragment = CatchImageProgressDialogFragment.newInstance(bundle);
		newFragment.show(transaction, tag);
	}

	/**
	 * Does nothing when no dialog is shown. commit is not allowed once the activity has saved its
	 * state, so this must run while the activity is in the foreground.
	 */
	final void dismissDialog() {
		FragmentManager manager = this.getSupportFragmentManager();
		Fragment prev = manager.findFragmentByTag("DialogTag");
		if (prev != null) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(prev);
			transaction.commit();
		}
	}

	final void showCaptureFailed() {
		Toast.makeText(context, R.string.warning_toast__capture_failed, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The extra key must match the one ColorDetectionActivity reads in its onCreate.
	 */
	final void openColorDetection(final String path) {
		Intent intent = new Intent();
		intent.setClass(this, ColorDetectionActivity.class);
		intent.putExtra("INTENT_EXTRA_NAME__IMAGE_PATH_PICKED", path);
		startActivity(intent);
	}
}
