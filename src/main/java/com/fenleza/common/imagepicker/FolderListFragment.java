/*
 * Lists the host activity's image folders, with a back button and an optional ad. onCreateView
 * builds the views and takes the activity as FolderSelectionListener and ImageFolderProvider when
 * it implements them. The adapter and thumbnail ImageLoader are created only when a provider
 * exists. FolderAdapter, FolderViewHolder and the click listeners read the package-level provider,
 * listener, loader and tag map through their owner reference. onDestroy releases the loader,
 * clears the tag map and destroys the ad.
 */
package com.fenleza.common.imagepicker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.fenleza.colorassistant.R;
import com.fenleza.common.drawables.ChevronIcon;
import com.fenleza.common.drawables.ThreeStateIconDrawable;
import com.fenleza.common.util.AdHelper;
import com.fenleza.common.util.ImageLoader;
import com.fenleza.common.util.Logger;
import com.fenleza.common.widget.ViewObjectMap;

/**
 * A fragment that displays image-folders as a list
 */

public class FolderListFragment extends Fragment {
	/**
	 * Maps each row view to its FolderViewHolder; filled by FolderAdapter and cleared in
	 * onDestroy.
	 */
	ViewObjectMap viewHolderTagger = null;
	/**
	 * Thumbnail loader used by FolderViewHolder.bind; set by initAdapter and nulled in onDestroy.
	 */
	ImageLoader folderIconUtil = null;

	// UI
	private ListView folderListView = null;
	/**
	 * Pixel size from the folder_image_length dimen, handed to ImageLoader; set in onCreateView
	 * before initAdapter reads it.
	 */
	private int thumbnailSize = 0;
	private FolderAdapter folderAdapter = null;
	private FolderItemClickListener itemClickListener = null;

	// Data
	FolderSelectionListener selectionListener = null;
	/**
	 * Set from the activity in onCreateView; each is null when the activity lacks that interface.
	 */
	ImageFolderProvider folderProvider = null;
	
	//Ad
	private boolean adEnabled = false;
	private AdView adView = null;

	/**
	 * The ad flag is kept only in a field, which onCreateView passes to AdHelper.loadAd.
	 */
	public static FolderListFragment newInstance(boolean adEnabled) {
		FolderListFragment f = new FolderListFragment();
		f.setAdEnabled(adEnabled);
		return f;
	}

	private void setAdEnabled(boolean adEnabled) {
		this.adEnabled = adEnabled;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		Logger.logFlow("onAttach()...");
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.logFlow("onCreate()...");
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.logFlow("onCreateView()...");
		final View result = inflater.inflate(R.layout.fragment_image_folder_list, container, false);

		{//find bak image button
			ImageView backBtn = (ImageView)result.findViewById(R.id.btn_back);
			backBtn.setImageDrawable(new ThreeStateIconDrawable(new ChevronIcon(), new ChevronIcon(),
					new ChevronIcon(), 0.8f, 0.68f, 0.8f));
			backBtn.setOnClickListener(new FolderBackClickListener(this));
		}

		folderListView = (ListView)result.findViewById(R.id.image_folder_list_view__folder_list);

		//init folderListView to show items and react selection
		folderListView.setChoiceMode(ListView.CHOICE_MODE_NONE);

		thumbnailSize = getResources().getDimensionPixelSize(
				R.dimen.folder_image_length);

		itemClickListener = new FolderItemClickListener(this);
		folderListView.setOnItemClickListener(itemClickListener);

		// isInstance yields false for a null activity, so both fields end up null instead of
		// throwing a cast error.
		selectionListener = FolderSelectionListener.class.isInstance(getActivity()) ?
				(FolderSelectionListener)getActivity() : null;
		folderProvider = ImageFolderProvider.class.isInstance(getActivity()) ?
				(ImageFolderProvider)getActivity() : null;

		// initAdapter relies on folderListView and thumbnailSize, both set just above.
		if (folderProvider != null && folderProvider.getFolderCount() >= 0) {
			initAdapter();
		}
		
		//Find ad view
		adView = (AdView)result.findViewById(R.id.adView);
		AdHelper.loadAd(adEnabled, adView);
		
		return result;
	}

	/**
	 * Needs folderListView and thumbnailSize from onCreateView; each call builds a new adapter and
	 * loader.
	 */
	public void initAdapter() {
		Logger.logFlow("FolderListFragment.doInit()...");

		folderAdapter = new FolderAdapter(this);
		folderListView.setAdapter(folderAdapter);

		folderIconUtil = new ImageLoader(
				getActivity(),
				folderListView,
				folderAdapter,
				thumbnailSize);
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
		Logger.logFlow("onDestroy()...");
		
		Logger.logVerbose("CheckImg", "FolderListFragment.onDestroy()...mFolderIconUtil == null ? " + (folderIconUtil == null));
		// Nulling after release keeps later code from reaching the released loader.
		if (folderIconUtil != null) folderIconUtil.release();
		folderIconUtil = null;

		// Clearing the map stops it from holding row views and holders beyond the fragment.
		if (viewHolderTagger != null) viewHolderTagger.clear();

		//AD
		if (adView != null) adView.destroy();

		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
