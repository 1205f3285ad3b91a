/*
 * Orders Camera.Size values by pixel area, largest first: 1280x720 (921600) sorts before 640x480
 * (307200), and equal areas compare as 0.
 */
package com.fenleza.common.util;

import android.hardware.Camera;

import java.util.Comparator;

public class CameraSizeComparator implements Comparator {
	public int compare(Object obj1, Object obj2) {
		return compareSizes((Camera.Size) obj1, (Camera.Size) obj2);
	}
	public int compareSizes(Camera.Size size1, Camera.Size size2) {

		return new Integer(size2.width * size2.height).compareTo( new Integer(size1.width * size1.height));
	}
}
