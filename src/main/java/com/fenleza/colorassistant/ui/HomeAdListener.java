/*
 * Ad callback for HomeActivity that makes the activity's ad view visible once an ad has finished
 * loading.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {
    private HomeActivity activity = null;

    HomeAdListener( final HomeActivity activity ) { super(); this.activity = activity; }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
