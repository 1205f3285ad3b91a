/*
 * Listens for ad events on ColorDetectionActivity and makes its ad view visible once an ad has
 * loaded.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ColorDetectionAdListener extends AdListener {

	//<editor-fold desc="Field">
	final ColorDetectionActivity activity;
	//</editor-fold>

	ColorDetectionAdListener(ColorDetectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
