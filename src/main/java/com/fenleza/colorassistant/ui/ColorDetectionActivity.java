/*
 * Shows one picture file in a ColorDetectionImageView and reports the color under a movable focus
 * point. The screen also has arrow buttons, a save button, a crosshair magnifier and a banner ad
 * that a pro license hides. Loading waits for the first window focus: dialog 101 goes up and a
 * message goes to imageLoader, whose looper runs on its own HandlerThread. offsetX, offsetY and
 * scale map shown coordinates to picture pixels. clampFocus keeps the focus inside that mapped
 * area, and updateFocusColor samples the pixel and refreshes the swatch, hex text and crosshair.
 * Saving goes through colorStore, whose listener is set in onCreate.
 */
package com.fenleza.colorassistant.ui;

import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorManager;
import com.fenleza.colorassistant.widget.ColorDetectionImageView;
import com.fenleza.common.drawables.CrosshairIcon;
import com.fenleza.common.drawables.DirectionArrowIcon;
import com.fenleza.common.drawables.ExportIcon;
import com.fenleza.common.drawables.ThreeStateIconDrawable;
import com.fenleza.common.util.ColorHexUtil;

/**
 * Shows a picture and the color of its pixel under the focus; the focus follows touches and the
 * arrow buttons, and the color can be saved.
 */
public class ColorDetectionActivity extends FragmentActivity {

	Context context = null;
	private ColorManager colorStore = null;

	// picture
	String imagePath = null;
	/**
	 * Null until the picture is decoded. updateFocusColor returns early while it is null, but
	 * clampFocus has no such check, so it may only run once the bitmap is set.
	 */
	Bitmap bitmap = null;
	// size of the area the picture is shown in
	int screenWidth = 0;
	int screenHeight = 0;
	// a shown point (x, y) is picture pixel ((x - offsetX) * scale, (y - offsetY) * scale)
	float offsetX = 0;
	float offsetY = 0;
	/**
	 * Picture pixels per shown pixel. For a 2000-pixel-wide picture shown 1000 wide, scale is 2,
	 * so the shown x = offsetX + 10 reads picture column 20.
	 */
	float scale = 1;

	// focus, in shown coordinates
	float focusX = 0;
	float focusY = 0;
	/**
	 * Opaque black until the first sample. saveColor stores whatever is here, so a save before any
	 * sample stores this black.
	 */
	private int focusColor = 0xff000000;

	ColorDetectionUiHandler uiHandler = null;
	private ColorDetectionHandler imageLoader = null;
	/**
	 * Makes the load run only on the first gain of focus, not each time a dialog hands focus back.
	 */
	private boolean focusHandled = false;

	// widgets
	ColorDetectionImageView imageView = null;
	CrosshairIcon crossDrawable = null;
	ImageView leftButton = null;
	ImageView rightButton = null;
	ImageView upButton = null;
	ImageView downButton = null;
	private View colorDisplayArea = null;
	private TextView hexView = null;
	private Toast toast = null;

	AdView adView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_detection);

		context = this;
		imagePath = getIntent().getStringExtra("INTENT_EXTRA_NAME__IMAGE_PATH_PICKED");

		colorStore = new ColorManager(context);
		colorStore.setListener(new ColorDetectionListener(this));

		uiHandler = new ColorDetectionUiHandler(this);
		HandlerThread loaderThread = new HandlerThread("ColorDetection");
		loaderThread.start();
		imageLoader = new ColorDetectionHandler(this, loaderThread.getLooper());

		imageView = (ColorDetectionImageView) findViewById(R.id.image_view);
		imageView.setOnTouchListener(new ColorDetectionTouchListener(this));

		crossDrawable = new CrosshairIcon();
		((ImageView) findViewById(R.id.magnifier)).setImageDrawable(crossDrawable);

		colorDisplayArea = findViewById(R.id.color_display_area);
		hexView = (TextView) findViewById(R.id.html_value);

		leftButton = (ImageView) findViewById(R.id.btn_left);
		leftButton.setImageDrawable(new DirectionArrowIcon(2));
		rightButton = (ImageView) findViewById(R.id.btn_right);
		rightButton.setImageDrawable(new DirectionArrowIcon(3));
		upButton = (ImageView) findViewById(R.id.btn_up);
		upButton.setImageDrawable(new DirectionArrowIcon(0));
		downButton = (ImageView) findViewById(R.id.btn_down);
		downButton.setImageDrawable(new DirectionArrowIcon(1));

		ImageView saveButton = (ImageView) findViewById(R.id.btn_save);
		// Three ExportIcons and three factors, one per state. The middle factor, .7225, is .85
		// squared.
		saveButton.setImageDrawable(new ThreeStateIconDrawable(new ExportIcon(), new ExportIcon(), new ExportIcon(), .85f, .7225f, .85f));
		saveButton.setOnClickListener(new ColorDetectionButtonListener(this));

		adView = (AdView) findViewById(R.id.adView);
		// As in the capture screen, a pro license hides the banner and skips the request, but
		// adView stays set for the lifecycle calls below.
		if (colorStore.isProLicensed()) {
			adView.setVisibility(View.GONE);
		} else {
			adView.setAdListener(new ColorDetectionAdListener(this));
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * The picture is loaded on the first window focus, when the picture area has its size.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && !focusHandled) {
			focusHandled = true;
			// Views have no size before their first layout. Once the window has focus, the picture
			// area is measured, so these are read here rather than in onCreate.
			screenWidth = imageView.getWidth();
			screenHeight = imageView.getHeight();
			// The progress dialog goes up before the message is sent, so it is on screen by the
			// time the loader thread starts.
			showDialogFragment(101);
			imageLoader.sendMessage(Message.obtain(imageLoader, 0));
		}
	}

	@Override
	public void onBackPressed() {
		// Back opens dialog 105 instead of finishing, and leaving is left to that dialog.
		showDialogFragment(105);
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onDestroy() {
		// Quitting ends the loader thread, and anything still queued on it is dropped.
		imageLoader.getLooper().quit();
		colorStore.release();
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Keeps the focus on the shown picture.
	 */
	final void clampFocus() {
		// right and bottom are the last shown coordinates that still map onto the picture.
		// Example: offsetX 40, a 1000-pixel-wide bitmap and scale 2 give right = 40 + 500 - 1 =
		// 539, so focusX 600 becomes 539 and focusX 10 becomes 40.
		final float right = offsetX + bitmap.getWidth() / scale - 1;
		final float bottom = offsetY + bitmap.getHeight() / scale - 1;
		focusX = Math.max(offsetX, Math.min(focusX, right));
		focusY = Math.max(offsetY, Math.min(focusY, bottom));
	}

	/**
	 * Reads the picture's pixel under the focus, shows it and keeps it as the color to save.
	 */
	final void updateFocusColor() {
		if (bitmap == null) return;
		// The int cast truncates, and Math.min holds the index at most at the last column or row.
		// Continuing the example, focusX 539 gives (539 - 40) * 2 = 998, within 999. A focus kept
		// at or above the offset by clampFocus gives an index of at least 0.
		final int x = Math.min(bitmap.getWidth() - 1, (int) ((focusX - offsetX) * scale));
		final int y = Math.min(bitmap.getHeight() - 1, (int) ((focusY - offsetY) * scale));
		focusColor = bitmap.getPixel(x, y);

		colorDisplayArea.setBackgroundColor(focusColor);
		hexView.setText(ColorHexUtil.toHexString(focusColor));

		// The image view gets the shown focus point, while the crosshair is given the picture
		// pixel (x, y).
		imageView.setTranslation(focusX, focusY);
		crossDrawable.setOrigin(x, y);
		crossDrawable.invalidateSelf();
	}

	/**
	 * Returns the same store instance that onDestroy releases, so callers must not use it after
	 * destroy.
	 */
	public ColorManager getColorHistory() {
		return colorStore;
	}

	public void saveColor(String name) {
		// Stores the last sampled color, not a fresh read, so it matches the swatch on screen.
		// name is passed on unchanged.
		colorStore.addColor(name, ColorHexUtil.toHexString(focusColor));
	}

	/**
	 * An earlier dialog under DialogTag is removed in the transaction that shows the new one, and
	 * the id goes into its arguments.
	 */
	void showDialogFragment(final int id) {
		FragmentManager manager = this.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		final String tag = "DialogTag";

		Fragment prev = manager.findFragmentByTag(tag);
		if (prev != null) transaction.remove(prev);

		Bundle bundle = new Bundle();
		bundle.putInt("DialogId", id);

		ColorDetectionDialogFragment newFragment = ColorDetectionDialogFragment.newInstance(bundle);
		newFragment.show(transaction, tag);
	}

	final void dismissDialog() {
		FragmentManager manager = this.getSupportFragmentManager();
		Fragment prev = manager.findFragmentByTag("DialogTag");
		if (prev != null) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(prev);
			transaction.commit();
		}
	}

	/**
	 * Cancelling the previous toast first makes a rapid repeat replace the message instead of
	 * queueing several.
	 */
	public void showToast(int resId, int duration) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context, resId, duration);
		toast.show();
	}
}
