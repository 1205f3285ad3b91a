/*
 * Callback fired when a manager's image folder data is ready to read.
 */
package com.fenleza.common.imagefolder;

public interface ImageDataListener {
	
	void onDataLoaded();
	
}
