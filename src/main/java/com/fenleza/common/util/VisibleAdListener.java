package com.fenleza.common.util;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;

/**
 * Makes the ad view visible when the onAdLoaded() callback fires, after it was hidden or not yet
 * shown.
 */
public class VisibleAdListener extends AdListener {

	private AdView mAdView = null;
	
	public static VisibleAdListener create(AdView adView) {
		VisibleAdListener listener = new VisibleAdListener();
		listener.setAdView(adView);
		return listener;
	}

	private void setAdView(AdView adView) {
		mAdView = adView;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// Visibility changes only if needed, so repeat callbacks do nothing.
		if ( mAdView != null && mAdView.getVisibility() != View.VISIBLE ) {
			mAdView.setVisibility(View.VISIBLE);
		}
	}
}
