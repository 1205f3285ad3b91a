/*
 * Receives decode failures from DecodeHandler on its background thread, exceptions and errors
 * separately.
 */
package com.fenleza.common.util;

public interface ImageLoadListener {
	void onException(Exception e);
	void onError(Error e);
}
