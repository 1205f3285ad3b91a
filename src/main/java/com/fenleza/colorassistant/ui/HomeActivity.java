/*
 * Main screen: an HSV picker sets a current color, and loadColor derives its RGB components, hex
 * string and HSV values and shows them in text views and a swatch. Toolbar buttons open the
 * saved-color list, a save action and an input popup, while the r, g and b views share one click
 * listener. A ColorManager stores colors and handles the pro purchase, and onActivityResult offers
 * each result to it first. onCreate ends by showing dialog 100 and loading the stored colors; ads
 * are loaded only through refreshAd.
 */
package com.fenleza.colorassistant.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorManager;
import com.fenleza.common.drawables.ExportIcon;
import com.fenleza.common.drawables.HorizontalLinesIcon;
import com.fenleza.common.drawables.PlaceholderDrawable;
import com.fenleza.common.drawables.RotatedBlocksIcon;
import com.fenleza.common.drawables.ThreeStateIconDrawable;
import com.fenleza.common.util.AppListAdapter;
import com.fenleza.common.util.ColorHexUtil;
import com.fenleza.common.util.Logger;
import com.fenleza.common.util.ShareIntentUtil;
import com.fenleza.common.widget.HSVColorPickerWidget;
import com.fenleza.common.widget.HexKeypadView;
import com.fenleza.common.widget.NumberKeypadView;

public class HomeActivity extends FragmentActivity {

	/**
	 * Same object as this, set in onCreate; showToast uses it.
	 */
	Context context = null;

	//0. the 3 buttons
	ImageView colorListButton = null;
	private ImageView saveButton = null;
	ImageView inputButton = null;

	//a. color info views
	private TextView htmlValueView = null;
	private TextView ele0ValueView = null;
	private TextView ele1ValueView = null;
	private TextView ele2ValueView = null;

	private ImageView colorDisplayArea = null;

	//b. hsv color picker
	HSVColorPickerWidget colorPickerWidget = null;
	/**
	 * currentColor is the source value; htmlColor, hsvValues and rgbValues are derived from it and
	 * kept in step by loadColor.
	 */
	private int currentColor = Color.BLACK;
	private String htmlColor = "#000000";
	float[] hsvValues = null;
		int[] rgbValues = null;

		/**
		 * Passed to the picker widget so that color selections reach this activity.
		 */
		private ColorChangeCallback colorSelectListener = null;

	//c. hex input popup
	PopupWindow hexPopup = null;

		HexKeypadView hexKeypad = null;
		ColorPickerOkListener hexOkListener = null;

	//d. rgb input popup
	PopupWindow rgbPopup = null;

		NumberKeypadView rgbKeypad = null;
		RgbNumberListener rgbNumberListener = null;

	//e. manager
	ColorManager colorStore = null;
	private HomeStateListener colorStoreListener = null;

	Resources resources = null;
	/**
	 * Built in onCreate with this activity as its target.
	 */
	BillingMessageHandler dismissListener = null;

	Toast toast = null;

	private AppListAdapter leftRenderer = null;
	private AppListAdapter rightRenderer = null;

	//g. menu popup
	PopupWindow menuPopup = null;
	int[] savedColors = null;
	HomeMenuAdapter menuAdapter = null;

	/**
	 * Two density-scaled pixels, rounded; for example a scaledDensity of 2.625 gives round(5.25) =
	 * 5.
	 */
	int twoDpPixels = 0;

	//h. rgb-btn
	RgbButtonClickListener buttonClickListener = null;
	View rButton = null;
	View gButton = null;
	View bButton = null;

	//i. AdMob
	AdView adView = null;

	//control
	private boolean useAnimation = true;

	//j. dialog fragment
	private ImageSourceItemClickListener imageSourceListener = null;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate but still before setContentView, which is the order window
		// features require.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//a. Android special feature to prevent re-creation
		if (!isTaskRoot()) {
			finish();
			return;
		}
		//b. set view
		setContentView(R.layout.activity_home);

		//c. init resources
		context = this;
		resources = context.getResources();

		//d. init manager
		colorStore = new ColorManager(context);
		colorStoreListener = new HomeStateListener(this);
		colorStore.setListener(colorStoreListener);

		//e. init widget
		colorDisplayArea = (ImageView) findViewById(R.id.color_display_area);

		colorPickerWidget = (HSVColorPickerWidget) findViewById(R.id.color_selection_widget);
		colorPickerWidget.setShowValues(true);
		colorSelectListener = new ColorChangeCallback(this);
		colorPickerWidget.setOnColorSelectListener(colorSelectListener);

		colorListButton = (ImageView) findViewById(R.id.btn_color_list);
		ThreeStateIconDrawable tsid = new ThreeStateIconDrawable(new HorizontalLinesIcon(), new HorizontalLinesIcon(), new HorizontalLinesIcon(), 1f, .85f, 1f);
		colorListButton.setImageDrawable(tsid);
		colorListButton.setOnClickListener(new DropDownClickListener(this));

		saveButton = (ImageView) findViewById(R.id.btn_save);
		tsid = new ThreeStateIconDrawable(new ExportIcon(), new ExportIcon(), new ExportIcon(), .85f, .7225f, .85f);
		saveButton.setImageDrawable(tsid);
		saveButton.setOnClickListener(new SaveColorClickListener(this));

		inputButton = (ImageView) findViewById(R.id.btn_input);
		ThreeStateIconDrawable tis = new ThreeStateIconDrawable(new RotatedBlocksIcon(), new RotatedBlocksIcon(), new RotatedBlocksIcon(), .8f, .68f, .8f);
		inputButton.setImageDrawable(tis);
		inputButton.setOnClickListener(new ColorPopupClickListener(this));

		htmlValueView = (TextView) findViewById(R.id.html_value);
		htmlValueView.setBackgroundDrawable(new PlaceholderDrawable());

		ele0ValueView = (TextView) findViewById(R.id.ele0_value);
		ele0ValueView.setBackgroundDrawable(new PlaceholderDrawable());

		ele1ValueView = (TextView) findViewById(R.id.ele1_value);
		ele1ValueView.setBackgroundDrawable(new PlaceholderDrawable());

		ele2ValueView = (TextView) findViewById(R.id.ele2_value);
		ele2ValueView.setBackgroundDrawable(new PlaceholderDrawable());

		buttonClickListener = new RgbButtonClickListener(this);
		rButton = findViewById(R.id.btn_r);
		gButton = findViewById(R.id.btn_g);
		bButton = findViewById(R.id.btn_b);

		rButton.setOnClickListener(buttonClickListener);
		gButton.setOnClickListener(buttonClickListener);
		bButton.setOnClickListener(buttonClickListener);

		// loadColor must run first because it allocates and fills hsvValues, which the picker then
		// receives.
		loadColor(currentColor);
		colorPickerWidget.setColor(hsvValues);

		dismissListener = new BillingMessageHandler(this);

		// The dialog is shown before loadColors starts; the id is passed to ColorDialogFragment as
		// DialogId.
		showDialogFragment(100);
		colorStore.loadColors();

		// scaledDensity also includes the user's font scale, so this value grows with larger text
		// settings.
		twoDpPixels = Math.round(2.0f*resources.getDisplayMetrics().scaledDensity);

		useAnimation = ShareIntentUtil.isLargeMemoryClass(context);

	}//end public void onCreate(final Bundle savedInstanceState)

	//color update receiver
	void loadColor(final int passedColor) {
		this.currentColor = passedColor;

		// The arrays are allocated once and reused on later calls instead of being reallocated for
		// each color change.
		if (rgbValues == null) rgbValues = new int[3];
		rgbValues[0] = Color.red(this.currentColor);
		rgbValues[1] = Color.green(this.currentColor);
		rgbValues[2] = Color.blue(this.currentColor);
		ele0ValueView.setText("" + rgbValues[0]);
		ele1ValueView.setText("" + rgbValues[1]);
		ele2ValueView.setText("" + rgbValues[2]);

		htmlColor = new String(ColorHexUtil.toHexString(this.currentColor));
		htmlValueView.setText(htmlColor);

		if (hsvValues == null) hsvValues = new float[3];
		// colorToHSV writes hue, saturation and value into the array in place.
		Color.colorToHSV(this.currentColor, hsvValues);

		colorDisplayArea.setBackgroundColor(this.currentColor);
	}

	/**
	 * Back closes only the first open popup it finds, checked in this order: hex, then menu,
	 * then rgb. The activity closes only when none are open.
	 */
	public void onBackPressed() {
		//close an open popup before leaving
		if (hexPopup != null && hexPopup.isShowing()) {
			hexPopup.dismiss();
		} else if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		} else if (rgbPopup != null && rgbPopup.isShowing()) {
			rgbPopup.dismiss();
		} else {
			super.onBackPressed();
		}

	}

	@Override
	protected void onDestroy() {
		// Each release is guarded because the early finish in onCreate can leave these fields
		// null.
		if (colorPickerWidget != null) colorPickerWidget.reset();
		if (leftRenderer != null) leftRenderer.releaseHelper();
		if (rightRenderer != null) rightRenderer.releaseHelper();
		if (menuAdapter != null) menuAdapter.clearCache();
		if (colorStore != null) colorStore.release();
		if (adView != null) adView.destroy();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		if (adView != null) adView.pause();
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
	}

	/**
	 * Same logic as in the list screen: pro hides and drops the ad view; otherwise the view is
	 * found once and a new request is loaded on each call. onCreate does not call it.
	 */
	final void refreshAd() {
		if (colorStore == null) return;
		if (colorStore.isProLicensed() == true) {
			if (adView != null) {
				adView.setVisibility(View.GONE);
			}
			adView = null;
		}
		else {
			if (adView == null) {
				adView = (AdView) findViewById(R.id.adView);
				adView.setAdListener(new HomeAdListener(this));
			}
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

	final void openColorList(){
		Intent intent = new Intent();
		intent.setClass(this, ColorListActivity.class);
		startActivity(intent);
	}
	final void openImagePicker(){
		Intent intent = new Intent();
		intent.setClass(this, SingleImagePickerActivity.class);
		startActivity(intent);
	}
	/**
	 * Only this launcher overrides the transition, and overridePendingTransition has to follow
	 * startActivity directly to affect it.
	 */
	final void openApInfo(){
		Intent intent = new Intent();
		intent.setClass(this, ApInfoActivity.class);
		startActivity(intent);
		if (useAnimation) {
			overridePendingTransition(R.anim.common__animation_rightward_in, R.anim.common__animation_no_effect);
		}
	}
	final void openCatchImage(){
		Intent intent = new Intent();
		intent.setClass(this, CatchImageActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.logVerbose("CheckResult", "onActivityResult   resultCode = " + resultCode + ", Activity.RESULT_OK = "+RESULT_OK+", Activity.RESULT_CANCELED = "+RESULT_CANCELED);
		// handleActivityResult returns true when the store consumed the result; only results it
		// rejects go on to super.
		if (!colorStore.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Logger.logDebug("CheckResult", "onActivityResult handled by IABUtil.");
		}
	}

	void showDialogFragment(final int id) {
		this.showDialogWithArgs(id, null);
	}
	/**
	 * Same single-dialog pattern as in the list screen, but with ColorDialogFragment.
	 */
	private void showDialogWithArgs(final int id, final Bundle args) {
		FragmentManager manager = this.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		final String tag = "DialogTag";

		Fragment prev = manager.findFragmentByTag(tag);
		if (prev != null) transaction.remove(prev);

		Bundle bundle = new Bundle();
		if (args != null) bundle.putAll(args);
		bundle.putInt("DialogId", id);

		ColorDialogFragment newFragment = ColorDialogFragment.newInstance(bundle);
		newFragment.show(transaction, tag);
	}

	final void hideDialogFragment() {
		FragmentManager manager = this.getSupportFragmentManager();
		Fragment prev = manager.findFragmentByTag("DialogTag");
		if (prev != null) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(prev);
			transaction.commit();
		}
	}

	/**
	 * Starts the pro purchase with this activity; its result comes back through onActivityResult,
	 * which offers it to colorStore first.
	 */
	public void attachStoreListener() {
		colorStore.purchasePro(this);
	}

	public ColorManager getColorStore() {
		return colorStore;
	}

	/**
	 * Stores the hex string from the last loadColor call together with the given name.
	 */
	public void saveColor(String name){
		colorStore.addColor(name, htmlColor);
	}

	public void showToast(int resId, int duration) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context, resId, duration);
		toast.show();
	}

	/**
	 * Builds the dialog title as the save-color string followed by the hex in parentheses.
	 */
	public String getSaveTitle() {
		return resources.getString(R.string.dialog_title__save_color)+"("+htmlColor+")";
	}

	/**
	 * Created on first request, and the same instance is returned on every later call.
	 */
	public ImageSourceItemClickListener getImageSourceListener() {
		if (imageSourceListener == null) {
			imageSourceListener = new ImageSourceItemClickListener(this);
		}
		return imageSourceListener;
	}
}
