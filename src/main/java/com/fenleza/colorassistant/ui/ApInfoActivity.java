/*
 * Builds the about page: a title bar and four rows for share, contact, rate and about ads, each
 * given its own click listener that holds this activity. Those listeners and the dialog fragment
 * call back into the package-private members here: the context field, resolveInfo, the adapter and
 * item-click getters, openDeveloperStore, exitActivity and showDialogFragment. Every dialog is
 * shown under one tag. A new dialog replaces the one on screen, and the id in its arguments picks
 * which dialog the fragment builds.
 */
package com.fenleza.colorassistant.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.preference.TwoLinePopup;
import com.fenleza.common.util.AppListAdapter;
import com.fenleza.common.util.ShareIntentUtil;
import com.fenleza.common.widget.TitleBarHolder;

/**
 * The about page: share the app, contact, rate, and what the ads are about.
 */
public class ApInfoActivity extends FragmentActivity {

	/**
	 * Package-private and replaceable. The tests put a ContextWrapper here whose cache folder does
	 * not exist, and the share, contact and rate rows then show the failure dialog (110).
	 */
	Context context = null;
	Resources resources = null;

	// the app chosen in the share or contact dialog
	ResolveInfo resolveInfo = null;

	/**
	 * Set once in onCreate from ShareIntentUtil.isLargeMemoryClass. True makes exitActivity
	 * override the closing transition; false leaves the platform's default.
	 */
	private boolean useAnimation = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ap_info);

		context = this;
		resources = getResources();
		useAnimation = ShareIntentUtil.isLargeMemoryClass(context);

		TitleBarHolder titleBar = new TitleBarHolder(findViewById(R.id.title_bar));
		titleBar.setTitle(R.string.app_info);
		titleBar.setBackClickListener(new ApInfoBackClickListener(this));

		// Each listener gets this activity so it can reach the helpers below.
		initRow(R.id.row_share, R.string.share_app, new ApInfoShareClickListener(this));
		initRow(R.id.row_contact, R.string.contact, new ApInfoContactClickListener(this));
		initRow(R.id.row_rate, R.string.rate_app, new ApInfoRateClickListener(this));
		initRow(R.id.row_about_ads, R.string.about_ads_label, new ApInfoAboutAdsClickListener(this));
	}

	/**
	 * The view found under id is cast to TwoLinePopup, so every id passed must name a view of that
	 * type in activity_ap_info. An id that is not there gives null, and setLabel then throws.
	 */
	private void initRow(final int id, final int label, final View.OnClickListener listener) {
		TwoLinePopup row = (TwoLinePopup) findViewById(id);
		row.setLabel(label);
		row.setOnClickListener(listener);
	}

	@Override
	public void onBackPressed() {
		exitActivity();
	}

	/**
	 * Leaves with the exit animation that matches the one HomeActivity opens this page with.
	 */
	final void exitActivity() {
		// overridePendingTransition takes effect only when called right after finish or
		// startActivity, so the two stay in this order.
		finish();
		if (useAnimation) {
			overridePendingTransition(R.anim.common__animation_no_effect, R.anim.common__animation_rightward_out);
		}
	}

	final void openDeveloperStore() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
		startActivity(intent);
	}

	// share dialog (109): the apps that take a text, and what a pick does
	final AppListAdapter getShareAppsAdapter() {
		// Queried on each call, not cached, so the list reflects the apps installed when the
		// dialog opens. In the tests the items come back as Chat before Notes, even though Notes
		// is registered first.
		return ShareIntentUtil.querySendApps(this);
	}

	final AdapterView.OnItemClickListener getShareAppClickListener() {
		return new ApInfoShareAppItemClickListener(this);
	}

	// contact dialog (111): the mail apps, and what a pick does
	final AppListAdapter getMailAppsAdapter() {
		return ShareIntentUtil.queryMailApps(this);
	}

	final AdapterView.OnItemClickListener getContactAppClickListener() {
		return new ApInfoContactAppItemClickListener(this);
	}

	/**
	 * Removing the earlier fragment and showing the new one in the same transaction leaves one
	 * dialog under the tag. The id goes into the fragment's arguments under DialogId, which the
	 * fragment keeps across recreation and the tests read back.
	 */
	void showDialogFragment(final int id) {
		FragmentManager manager = this.getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		final String tag = "DialogTag";

		Fragment prev = manager.findFragmentByTag(tag);
		if (prev != null) transaction.remove(prev);

		Bundle bundle = new Bundle();
		bundle.putInt("DialogId", id);

		ApInfoDialogFragment newFragment = ApInfoDialogFragment.newInstance(bundle);
		newFragment.show(transaction, tag);
	}
}
