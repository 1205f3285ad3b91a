package com.fenleza.common.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders Files by name, case-sensitively through String.compareTo.
 */
public class FallbackComparator implements Comparator {
	@Override
	public int compare(Object ob1, Object ob2) {
		// Anything but a File throws ClassCastException. Uppercase sorts first, e.g. "B.png"
		// before "a.png".
		return ((File) ob1).getName().compareTo(((File) ob2).getName());
	}
}
