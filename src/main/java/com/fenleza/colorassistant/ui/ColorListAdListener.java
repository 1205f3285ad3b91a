/*
 * Ad callback for ColorListActivity that makes the activity's ad view visible as soon as an ad
 * finishes loading.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ColorListAdListener extends AdListener {
    private ColorListActivity activity = null;

    ColorListAdListener( final ColorListActivity activity ) { super(); this.activity = activity; }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
