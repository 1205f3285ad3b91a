/*
 * Orders ImageFolderSet objects by String comparison of their folder paths, so the order is
 * lexicographic and case-sensitive.
 */
package com.fenleza.common.widget;

import java.util.Comparator;

public class ImageFolderComparator implements Comparator {
	
	ImageFolderComparator() {
	}
	
	@Override
	public int compare(Object ob1, Object ob2) {
		return compareByName((ImageFolderSet) ob1, (ImageFolderSet) ob2);
    }
	
	public int compareByName(ImageFolderSet ob1, ImageFolderSet ob2) {
		return ob1.getFolderPath().compareTo(ob2.getFolderPath());
	}
}
