/*
 * Stand-in for the billing helper's purchase record.
 */
package com.android.a.a.a;

public class m {
	private final String sku;

	m(String sku) {
		this.sku = sku;
	}

	@Override
	public String toString() {
		return "Purchase: " + sku;
	}
}
