package com.fenleza.colorassistant.config;

/**
 * Builds the store's public key that the billing helper verifies purchases with. The key is not
 * part of this source, so it is empty.
 */
public class PublicKeyBuilder {
	/**
	 * Each call returns the same literal; nothing is cached or read from resources.
	 */
	public static String buildKey() {
		return "";
	}
}
