/*
 * Stand-in for the billing helper's setup-finished listener.
 */
package com.android.a.a.a;

public interface i {
	void a(k result);
}
