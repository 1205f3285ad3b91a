/*
 * Shows the saved colors in a ListView fed by a ColorManager, with a ViewFlipper title bar that
 * switches between a normal bar and a delete bar. The listeners and handler built in onCreate each
 * receive this activity and work through its package-visible fields, such as colorStore,
 * colorListAdapter, currentPosition and detailPosition. exitSelectionMode returns the list and the
 * title bar to normal behaviour, and back does the same before it closes the activity. Dialogs are
 * shown one at a time as a ColorListDialogFragment under a fixed tag. Ads are loaded only when the
 * store reports no pro license.
 */
package com.fenleza.colorassistant.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorItem;
import com.fenleza.colorassistant.manager.ColorManager;
import com.fenleza.common.drawables.ChevronIcon;
import com.fenleza.common.drawables.PanelIcon;
import com.fenleza.common.drawables.TableIcon;
import com.fenleza.common.drawables.ThreeStateIconDrawable;
import com.fenleza.common.widget.TitleBarWithApplyHolder;
import com.fenleza.common.widget.ViewObjectMap;

import java.util.ArrayList;

/**
 * a sub-page activity
 */
public class ColorListActivity extends FragmentActivity {

	/**
	 * Same object as this, set in onCreate; it is used for toasts, animations and the
	 * ColorManager.
	 */
	Context context = null;
	private Resources resources = null;

	//manager
	ColorManager colorStore = null;
	/**
	 * Kept as a field so the listener passed to colorStore.setListener stays referenced for the
	 * activity's lifetime.
	 */
	private ColorListStateListener colorStoreListener = null;

	//widget
	ViewFlipper titleBarFlipper = null;
		ListView colorListView = null;
			ColorListAdapter colorListAdapter = null;
			ColorListSelectionItemClickListener selectionHelper = null;
			private ColorListItemLongClickListener itemLongClickListener = null;
			ViewObjectMap colorWidget = null;
		ImageView deleteButton = null;
	ColorListHandler uiHandler = null;
	/**
	 * List position that renameColor, getColorName and deleteSelectedPosition act on, while
	 * detailPosition is read only by getSelectedColor; the two can point at different rows.
	 */
	int currentPosition = 0;
	int detailPosition = 0;
	/**
	 * The last toast shown, kept so showToast can cancel it before showing the next.
	 */
	private Toast toast = null;

	//b. Android ListView
	private ColorListInfoItemClickListener itemClickListener = null;

	//c. AdMob
	AdView adView = null;

	//e. other
	private ColorListMenuItemClickListener contextMenuListener = null;

	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this has to come before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_list);

		//i. basic
		context = this;
		resources = context.getResources();

		//ii. manager
		colorStore = new ColorManager(context);
		// The store reports changes through this listener, which gets the activity so it can
		// update the list.
		colorStoreListener = new ColorListStateListener(this);
		colorStore.setListener(colorStoreListener);

		//iii. handler
		uiHandler = new ColorListHandler(this);

		//iv. widget
		titleBarFlipper = (ViewFlipper) findViewById(R.id.title_bar_flipper);

		//a. home button
		ImageView backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setImageDrawable(new ThreeStateIconDrawable(new ChevronIcon(), new ChevronIcon(), new ChevronIcon(), .8f, .68f, .8f));
		backButton.setOnClickListener(new ColorListBackClickListener(this));

		ThreeStateIconDrawable tsid = new ThreeStateIconDrawable(new TableIcon(), new PanelIcon(), new TableIcon(), .8f, .85f, .8f);
		deleteButton = (ImageView) findViewById(R.id.btn_delete);
		deleteButton.setImageDrawable(tsid);
		deleteButton.setOnClickListener(new ColorListEditClickListener(this));

		// The second title bar: its back key runs ColorListUpdateClickListener and its apply key
		// runs ColorListDeleteClickListener.
		TitleBarWithApplyHolder hs2 = new TitleBarWithApplyHolder(findViewById(R.id.title_bar_2__back_key_1_line_label_btn_apply));
		hs2.setTitle(R.string.delete);
		hs2.setBackClickListener(new ColorListUpdateClickListener(this));
		hs2.setApplyClickListener(new ColorListDeleteClickListener(this));

		//b. list view
		colorListView = (ListView) findViewById(R.id.color_list);
		colorListAdapter = new ColorListAdapter(this);
		colorListView.setAdapter(colorListAdapter);
		// These are the normal-mode listeners; exitSelectionMode attaches the same instances
		// again.
		itemLongClickListener = new ColorListItemLongClickListener(this);
		colorListView.setOnItemLongClickListener(itemLongClickListener);
		itemClickListener = new ColorListInfoItemClickListener(this);
		colorListView.setOnItemClickListener(itemClickListener);

		// Runs after colorStore is created, because refreshAd returns at once while colorStore is
		// null.
		refreshAd();
	}//end protected void onCreate(Bundle savedInstanceState)

	/**
	 * Flips the title bar only when it is not on its first child, then turns off multi-select on
	 * both the list and the adapter.
	 */
	final void exitSelectionMode() {
		if (titleBarFlipper.getDisplayedChild() != 0) {
			titleBarFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.common__animation_upward_in));
			titleBarFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.common__animation_upward_out));
			titleBarFlipper.showNext();
		}

		//1. clear list view selection
		colorListView.clearChoices();
		colorListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
		colorListAdapter.setMultiSelect(false);
		colorListAdapter.notifyDataSetChanged();

		//2. change listener
		if (itemLongClickListener == null) {
			itemLongClickListener = new ColorListItemLongClickListener(this);
		}
		colorListView.setOnItemLongClickListener(itemLongClickListener);
		if (itemClickListener == null) {
			itemClickListener = new ColorListInfoItemClickListener(this);
		}
		colorListView.setOnItemClickListener(itemClickListener);
	}

	public void onBackPressed() {
		// A non-first title bar child means selection mode is on, so back leaves that mode and
		// keeps the activity open.
		if (titleBarFlipper.getDisplayedChild() != 0) {
			//exit selection mode instead of finish activity
			exitSelectionMode();
		}
		else {
			super.onBackPressed();
		}
	}

	/**
	 * With a pro license the ad view is hidden and the field dropped, so onPause, onResume and
	 * onDestroy skip it; otherwise the view is looked up once and a new request is loaded on each
	 * call.
	 */
	private void refreshAd() {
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
				adView.setAdListener(new ColorListAdListener(this));
			}

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

	@Override
	protected void onDestroy() {
		// Each resource is null-checked because onCreate may not have set it.
		if (colorStore != null) colorStore.release();
		if (colorWidget != null) colorWidget.clear();

		if (adView != null) adView.destroy();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		// The ad is paused before super.onPause, and in onResume it resumes only after
		// super.onResume.
		if (adView != null) adView.pause();
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
	}

	void showDialogById(final int id) {
		this.showDialogWithArgs(id, null);
	}
	/**
	 * Removing any fragment under the same tag in the same transaction keeps at most one dialog
	 * shown. DialogId is put after args are copied, so it overrides an args entry with that key.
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

		ColorListDialogFragment newFragment = ColorListDialogFragment.newInstance(bundle);
		newFragment.show(transaction, tag);
	}

	/**
	 * Does nothing when no dialog fragment is attached under the tag.
	 */
	final void hideDialogFragment() {
		FragmentManager manager = this.getSupportFragmentManager();
		Fragment prev = manager.findFragmentByTag("DialogTag");
		if (prev != null) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.remove(prev);
			transaction.commit();
		}
	}

	public ColorItem getSelectedColor() {
		return colorStore.getColor(detailPosition);
	}

	/**
	 * The single position is wrapped in a list because removeColors takes a list of positions.
	 */
	public void deleteSelectedPosition() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(currentPosition);
		colorStore.removeColors(list);
	}

	/**
	 * Cancelling the previous toast makes the new message show at once instead of waiting behind
	 * the old one.
	 */
	public void showToast(int resId, int duration) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context, resId, duration);
		toast.show();
	}

	public void renameColor(String newName) {
		colorStore.renameColor(currentPosition, newName);
	}

	public String getColorName() {
		return colorStore.getColor(currentPosition).getName();
	}

	/**
	 * Created on first request, and the same instance is returned on every later call.
	 */
	public ColorListMenuItemClickListener getContextMenuListener() {
		if (contextMenuListener == null) {
			contextMenuListener = new ColorListMenuItemClickListener(this);
		}
		return contextMenuListener;
	}
}
