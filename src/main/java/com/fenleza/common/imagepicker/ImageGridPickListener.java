package com.fenleza.common.imagepicker;

/**
 * Host activities implement this to receive grid picks and back-button resets.
 */
public interface ImageGridPickListener {
	
	/* * Callback for when an item has been selected. */
	void onImageSelected(int id);
	
	void resetPicker();
}
