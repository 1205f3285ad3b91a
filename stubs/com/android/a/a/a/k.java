/*
 * Stand-in for the billing helper's result: a response code (0 is success) and a message.
 */
package com.android.a.a.a;

public class k {
	private final int response;
	private final String message;

	k(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public int a() {
		return response;
	}

	public boolean c() {
		return response == 0;
	}

	public boolean d() {
		return !c();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
