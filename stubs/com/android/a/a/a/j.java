/*
 * Stand-in for the billing helper's inventory-query listener.
 */
package com.android.a.a.a;

public interface j {
	void a(k result, l inventory);
}
