/*
 * Stand-in for the billing helper's inventory: the items that the stand-in store marks owned.
 */
package com.android.a.a.a;

public class l {
	public boolean a(String sku) {
		return d.isOwned(sku);
	}
}
