/*
 * Hides the ad view in pro builds. Otherwise, on API 9 and above, it attaches a VisibleAdListener
 * if none is set and requests an ad, skipping the load when the ads library classes are missing.
 */
package com.fenleza.common.util;

import android.os.Build;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class AdHelper {

	public static void loadAd(boolean isProRelease, AdView mAdView) {
		if( isProRelease ) {
			mAdView.setVisibility(View.GONE);
		} else {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				if( mAdView.getAdListener() == null ) {
					mAdView.setAdListener(VisibleAdListener.create(mAdView));
				}
				try{
					mAdView.loadAd(new AdRequest.Builder().build());
				} catch (NoClassDefFoundError e) {
					//ads library unavailable: skip loading
				}
		    }
		}
	}
	
}
