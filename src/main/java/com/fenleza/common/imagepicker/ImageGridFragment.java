/*
 * Shows the host activity's images as a grid with a title bar, a back button and an optional ad.
 * newInstance keeps title, subtitle, column count and ad flag in fields. onCreateView sizes square
 * cells from the screen width and wires the listeners. It builds the adapter and ImageLoader only
 * when the activity is an ImageSource with at least one image. The adapter and listeners reach
 * gridView and gridPhotosUtil through their owner reference. onDestroy releases the loader and the
 * ad.
 */
package com.fenleza.common.imagepicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.fenleza.colorassistant.R;
import com.fenleza.common.drawables.ChevronIcon;
import com.fenleza.common.drawables.ThreeStateIconDrawable;
import com.fenleza.common.util.AdHelper;
import com.fenleza.common.util.ImageLoader;
import com.fenleza.common.util.Logger;

/**
 * A fragment that displays images as grid.
 */
public class ImageGridFragment extends Fragment {
	/**
	 * Loader read by ImageGridAdapter.getView; null until initGrid and again after onDestroy.
	 */
	ImageLoader gridPhotosUtil = null;

	private ImageGridErrorListener loadListener = null;

	// dimension things
	private int columnCount = 3;
	/**
	 * Converted to pixels with scaledDensity when itemWidth is computed.
	 */
	private int spacing = 1; // 1dp is space between items
	
	private int itemWidth = 0;
	/**
	 * Package-level so the back listener can detach its adapter.
	 */
	GridView gridView = null;
	private ImageGridAdapter gridAdapter = null;
	private ImageGridItemClickListener itemClickListener = null;

	// Data
	private String title = null;
	private String subtitle = null;
	
	private ImageView backButton = null;//矢线按钮

	//Ad
	private boolean adEnabled = false;
	private AdView adView = null;

	public ImageGridFragment() {
	}

	/**
	 * count is the column count; itemWidth is divided by it, so it must be above zero.
	 */
	public static ImageGridFragment newInstance(String t, String st, int count, boolean adEnabled) {
		ImageGridFragment fragment = new ImageGridFragment();
		fragment.setParams(t, st, count, adEnabled);
		return fragment;
	}

	private void setParams(String t, String st, int count, boolean adEnabled) {
		title = t;
		subtitle = st;
		columnCount = count;
		this.adEnabled = adEnabled;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View result = inflater.inflate(R.layout.fragment_image_picker, container, false);

		backButton = (ImageView) result.findViewById(R.id.btn_back);
		{//find bak image button
			ThreeStateIconDrawable drawD = new ThreeStateIconDrawable(new ChevronIcon(), new ChevronIcon(),
					new ChevronIcon(), 0.8f, 0.68f, 0.8f);
			backButton.setImageDrawable(drawD);
			backButton.setOnClickListener(new ImageGridBackClickListener(this));
		}

		{//Find title bar label and set text
			final TextView mainLabel = (TextView) result.findViewById(R.id.title_bar_main_label);
			mainLabel.setText(title);

			final TextView subLabel = (TextView) result.findViewById(R.id.title_bar_sub_label);
			subLabel.setText(subtitle);
		}

		final DisplayMetrics dm = getResources().getDisplayMetrics();

		// item width in px: screen width minus the dp spacing around every column, split evenly
		itemWidth = Math.round((dm.widthPixels - (columnCount + 1) * spacing * dm.scaledDensity) / columnCount);
		final float maxMemory = (dm.heightPixels / itemWidth + 2) * columnCount * itemWidth * itemWidth * 4.0f;// + 2 to ensure the visible screen got a buffer in both top and bottom

		gridView = (GridView) result.findViewById(R.id.image_picker_view__image_grid);
		// Example: a 1080 px screen with scaledDensity 3 and 3 columns gives round((1080 - 4 * 1 *
		// 3) / 3) = 356 px per column.
		gridView.setColumnWidth(itemWidth);
		// Created before initGrid, which attaches it to the loader.
		loadListener = new ImageGridErrorListener(this);
		itemClickListener = new ImageGridItemClickListener(this);
		gridView.setOnItemClickListener(itemClickListener);
		// Without an ImageSource activity holding images, the grid keeps no adapter, though item
		// clicks stay wired.
		if (ImageSource.class.isInstance(getActivity()) && ((ImageSource)getActivity()).getCount() > 0) {
			initGrid();
		}
		
		//Find ad view
		adView = (AdView)result.findViewById(R.id.adView);
		AdHelper.loadAd(adEnabled, adView);

		return result;
	}

	private void initGrid() {
		// The caller has already checked the activity, so source is non-null on this path.
		ImageSource source = ImageSource.class.isInstance(getActivity()) ? (ImageSource)getActivity() : null;
		gridAdapter = new ImageGridAdapter(this, getActivity(), source, itemWidth);
		gridPhotosUtil = new ImageLoader(
				getActivity(),
				gridView,
				gridAdapter,
				itemWidth);
		gridPhotosUtil.setErrorListener(loadListener);
		// The loader exists before the adapter is attached, so the first getView already finds
		// gridPhotosUtil.
		gridView.setAdapter(gridAdapter);
	}

	// triggers the back button's action
	public void goBack() {
		// Null before onCreateView, so an early call does nothing.
		if (backButton != null) {
			backButton.performClick();
		}
	}

	@Override
	public void onPause() {
		//AD
		if (adView != null) adView.pause();

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		//AD
		if (adView != null) adView.resume();
	}

	@Override
	public void onDestroy() {
		Logger.logVerbose("CheckImg", "ImageGridFragment.onDestroy()...mGridPhotosUtil == null ? " + (gridPhotosUtil == null));
		// Nulling after release makes getView skip loading on any later call.
		if (gridPhotosUtil != null) gridPhotosUtil.release();
		gridPhotosUtil = null;

		//AD
		if (adView != null) adView.destroy();

		super.onDestroy();
	}
}
