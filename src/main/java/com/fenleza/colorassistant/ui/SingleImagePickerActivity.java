/*
 * Lets the user pick a folder and then an image, and opens ColorDetectionActivity with the chosen
 * image's path. The first time the window gains focus, the activity shows a loading dialog and
 * starts an ImageDataManager scan, whose onDataLoaded callback posts to mainHandler. Choosing a
 * folder sends message 0 to an ImageScanHandler running on its own HandlerThread. The folder list
 * and image grid fragments read their data through the provider and source interfaces this
 * activity implements. The selected folder path is saved only while the grid is shown; on
 * re-creation the restored grid is removed, and the folder is reloaded after loadFolderList
 * rebuilds the folder list.
 */
package com.fenleza.colorassistant.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorManager;
import com.fenleza.common.imagefolder.ImageDataListener;
import com.fenleza.common.imagefolder.ImageDataManager;
import com.fenleza.common.imagepicker.FolderListFragment;
import com.fenleza.common.imagepicker.FolderSelectionListener;
import com.fenleza.common.imagepicker.ImageFolderProvider;
import com.fenleza.common.imagepicker.ImageGridFragment;
import com.fenleza.common.imagepicker.ImageGridPickListener;
import com.fenleza.common.imagepicker.ImageSource;
import com.fenleza.common.util.Logger;
import com.fenleza.common.widget.ImageFolderSet;

import java.io.File;
import java.util.ArrayList;

public class SingleImagePickerActivity extends FragmentActivity implements 
FolderSelectionListener, ImageFolderProvider,
ImageGridPickListener, ImageSource, ImageDataListener {

	private Context context = null;
	private Resources resources = null;

	/**
	 * Bundle key that onSaveInstanceState writes and onCreate reads back.
	 */
	public static String lastSelectedFolderKey = "lastSelectedFolderPath";
	//path of the selected folder
	String folderPath = null;
		/**
		 * Built from folderPath whenever a folder is chosen or restored; showImageGrid reads its
		 * name and path, so it must be set before that call.
		 */
		File folder = null;
		//paths of the images in the selected folder
		ArrayList imagePaths = null;	
	private ColorManager colorStore = null;
	ImageDataManager folderScanner = null;
	//for ui-thread handler only
	ImagePickerMessageHandler mainHandler = null;
	//runs image loading on a worker thread
	private ImageScanHandler imageLoadHandler = null;
	/**
	 * Guards the one-time start of the scan in onWindowFocusChanged.
	 */
	private boolean focusHandled = false;

	/**
	 * True only between a re-creation that found a grid fragment and the next loadFolderList call.
	 */
	private boolean restoringState = false;
	private boolean useSlideAnimation = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.logFlow("ImagePicker.onCreate()");

		Logger.logVerbose("CheckInstanceState", "onCreate()...mFolderPath = " + folderPath);

		//a. call super
		super.onCreate(savedInstanceState);

		//b. restore state
		restoringState = false;
		// A grid fragment here means the framework restored it from saved state, so it is removed
		// and the folder is reloaded instead. Because onSaveInstanceState writes the key only
		// while the grid is shown, folderPath is present in that case.
		FragmentManager manager = this.getSupportFragmentManager();
		Fragment fa = manager.findFragmentByTag("ImgGridTag");
		if (fa != null && ImageGridFragment.class.isInstance(fa)) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(fa);
			transaction.commit();
			restoringState = true;
			folderPath = savedInstanceState.getString(lastSelectedFolderKey);	//set restoring flag first
			Logger.logVerbose("CheckInstanceState", "imgGrid != null => mFolderPath = " + folderPath);
		}

		//c. set no title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_single_image_picker);

		//d. init local variables
		context = this;
		resources = this.getResources();
		mainHandler = new ImagePickerMessageHandler(this);
		// The thread must be started before getLooper is called, or no looper is available;
		// onDestroy quits this looper to end the thread.
		HandlerThread mImageScanThread = new HandlerThread("ImgPicker");
		mImageScanThread.start();
		imageLoadHandler = new ImageScanHandler(this, mImageScanThread.getLooper());

		//e. shared managers
		colorStore = new ColorManager(context);

		//f. data model
		folderScanner = new ImageDataManager(this);

		//g. set UI
		focusHandled = false;

		//h. set animation
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Slide animations are used only with a memory class above 24 MB and API 14 or later; for
		// example a 24 MB device gets none.
		useSlideAnimation = ((am.getMemoryClass()>24)&&(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH)) ? (true) : (false);
	}
	@Override public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Only the first time the window gains focus shows dialog 100 and starts the scan; later
		// focus changes do nothing.
		if (hasFocus && !focusHandled) {
			focusHandled = true;
			//e. show loading view
			showDialogById(100);

			//h. start scanning image folders
			folderScanner.initData(context);
		}
	}
	@Override
	protected void onDestroy() {
		// Quitting the looper stops the worker thread, so no further image loads run after
		// destroy.
		if (imageLoadHandler != null && imageLoadHandler.getLooper() != null) imageLoadHandler.getLooper().quit();
		if (colorStore != null) colorStore.release();
		if (folderScanner != null) folderScanner.release();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	//load image folder list
	public void loadFolderList() {
		//1. prepare folder list
		FragmentManager manager = this.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		final String tag = "folderLisr";
		Fragment prev = manager.findFragmentByTag(tag);
		if (prev != null) transaction.remove(prev);
		FolderListFragment fragment = FolderListFragment.newInstance(colorStore.isProLicensed());	//update pro-licensing level
		transaction.add(R.id.folder_list_container, fragment, tag);
		transaction.commit();

		//2. retrieve last active folder
		if (restoringState && folderPath != null) {
			restoringState = false;
			folder = new File(folderPath);
			imageLoadHandler.sendMessage(Message.obtain(imageLoadHandler, 0));
		} else {
			//dismiss dialog fragment
			hideDialogFragment();
		}
	}
	//display image grid view with images of selected folder
	final void showImageGrid() {
		//1. dismiss dialog fragment
		hideDialogFragment();
		//2. display image grid view and view images of selected folder
		FragmentManager manager = this.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();

		//a. prepare imageGrid folder
		final String tag = "ImgGridTag";
		Fragment prev = manager.findFragmentByTag(tag);
		if (prev != null) transaction.remove(prev);
		//b. prepare imgPath->GridView
		final ImageGridFragment imageGrid 
		= ImageGridFragment.newInstance(folder.getName(), folder.getPath(), 3, colorStore.isProLicensed());
		//c. update screen

		if (useSlideAnimation) transaction.setCustomAnimations(R.anim.common__animation_leftward_in, R.anim.common__animation_rightward_out);
		transaction.add(R.id.img_grid_container, imageGrid, tag);
		transaction.commit();
	}

	private void showDialogById(final int id) {
		this.showDialogWithArgs(id, null);
	}
	/**
	 * Same single-dialog pattern as the other screens, with ImagePickerDialogFragment and private
	 * access.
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

		ImagePickerDialogFragment newFragment = ImagePickerDialogFragment.newInstance(bundle);
		newFragment.show(transaction, tag);
	}
	private void hideDialogFragment() {
		FragmentManager manager = this.getSupportFragmentManager();
		Fragment prev = manager.findFragmentByTag("DialogTag");
		if (prev != null) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(prev);
			transaction.commit();
		}
	}

	//a. ImageGridListener section
	@Override
	public void resetPicker() {
		//hide image grid fragment
		FragmentManager manager = this.getSupportFragmentManager();
		Fragment prev = manager.findFragmentByTag("ImgGridTag");
		if (prev != null) {
			FragmentTransaction transaction = manager.beginTransaction();
			if (useSlideAnimation) transaction.setCustomAnimations(R.anim.common__animation_leftward_in, R.anim.common__animation_rightward_out);
			transaction.remove(prev);
			transaction.commit();
		}
	}
	@Override
	public void onImageSelected(final int position) {
		Intent intent = new Intent();
		intent.setClass(this, ColorDetectionActivity.class);
		intent.putExtra("INTENT_EXTRA_NAME__IMAGE_PATH_PICKED", (String) imagePaths.get(position));
		startActivity(intent);
	}

	@Override
	public int getFolderCount() {
		// Returns 0 when no scanner exists, and getFolder returns null in that case.
		return (folderScanner==null) ? (0) : (folderScanner.getFolderCount());
	}

	@Override
	public ImageFolderSet getFolder(final int position) {
		return (folderScanner==null) ? (null) : (folderScanner.getFolder(position));
	}

	//b. FolderListListener section
	@Override
	public void onFolderSelected(final int position) {
		ImageFolderSet ifs = folderScanner.getFolder(position);
		if (ifs != null) {
			//1. set selected folder
			folderPath = ifs.getFolderName();
			folder = new File(folderPath);
			showDialogById(100);
			imageLoadHandler.sendMessage(Message.obtain(imageLoadHandler, 0));
		}
	}

	@Override
	public void onFolderListBackPressed() {
		this.finish();
	}

	@Override
	public void onBackPressed() {
		//c. image grid
		FragmentManager manager = this.getSupportFragmentManager();
		Fragment fa = manager.findFragmentByTag("ImgGridTag");
		if (fa != null && ImageGridFragment.class.isInstance(fa)) {
			((ImageGridFragment)fa).goBack();
		} 
		//d. no image grid shown
		else {
			finish();
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, and getPath returns an empty string in that case.
		return (imagePaths != null) ? (imagePaths.size()) : (0);
	}

	@Override
	public String getPath(final int position) {
		return (imagePaths != null) ? ((String) imagePaths.get(position)) : ("");
	}

	//save the selected folder only while the image grid is shown
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		FragmentManager manager = this.getSupportFragmentManager();
		Fragment fa = manager.findFragmentByTag("ImgGridTag");
		if (fa != null && ImageGridFragment.class.isInstance(fa)) {
			outState.putString(lastSelectedFolderKey, folderPath);
		}

		Logger.logVerbose("CheckInstanceState", "onSaveInstanceState()...outState = " + outState);
	}	

	@Override
	public void onDataLoaded() {
		mainHandler.sendMessage(Message.obtain(mainHandler, 0));
	}
}
