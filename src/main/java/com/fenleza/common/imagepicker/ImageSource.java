/*
 * Position-indexed image paths and their count, read by ImageGridAdapter.
 */
package com.fenleza.common.imagepicker;

public interface ImageSource {
	String getPath(int position);
	int getCount();
}
