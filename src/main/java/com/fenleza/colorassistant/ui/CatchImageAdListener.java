/*
 * Listens for ad events on CatchImageActivity and makes its ad view visible once an ad has loaded.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CatchImageAdListener extends AdListener {

	//<editor-fold desc="Field">
	final CatchImageActivity activity;
	//</editor-fold>

	CatchImageAdListener(CatchImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
