/*
 * Stand-in for the ads library's listener, not the real SDK: onAdLoaded() is called when an ad
 * has loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
