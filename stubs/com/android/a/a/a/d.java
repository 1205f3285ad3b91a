/*
 * Stand-in for the in-app billing helper, not the store's service: it answers unpaid. Setup
 * succeeds, the inventory owns nothing and a purchase answers 3 (billing unavailable). Only a
 * test's own call to setOwned marks an item owned; then its purchase succeeds and the inventory
 * lists it.
 */
package com.android.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;

public class d {
	private static final HashSet<String> owned = new HashSet<String>();

	private int purchaseRequestCode = -1;

	public d(Context context, String base64PublicKey) {
	}

	public static void setOwned(String sku, boolean isOwned) {
		synchronized (owned) {
			if (isOwned) owned.add(sku);
			else owned.remove(sku);
		}
	}

	static boolean isOwned(String sku) {
		synchronized (owned) {
			return owned.contains(sku);
		}
	}

	public void a(boolean debugLogging) {
	}

	public void a(i setupListener) {
		setupListener.a(new k(0, "Setup successful."));
	}

	public void a(j inventoryListener) {
		inventoryListener.a(new k(0, "Inventory refresh successful."), new l());
	}

	public void a(Activity activity, String sku, int requestCode, h purchaseListener) {
		purchaseRequestCode = requestCode;
		k result = isOwned(sku) ? new k(0, "Success") : new k(3, "Billing unavailable");
		m purchase = result.c() ? new m(sku) : null;
		// The answer comes at once, so no purchase is left waiting for an activity result.
		purchaseRequestCode = -1;
		purchaseListener.a(result, purchase);
	}

	public boolean a(int requestCode, int resultCode, Intent data) {
		return requestCode == purchaseRequestCode;
	}

	public void a() {
		purchaseRequestCode = -1;
	}
}
