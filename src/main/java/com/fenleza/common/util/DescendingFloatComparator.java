/*
 * Orders Float values largest first by reversing Float.compareTo, so 2.5 sorts before 1.0.
 */
package com.fenleza.common.util;

import java.util.Comparator;

public class DescendingFloatComparator implements Comparator {
	@Override
	public int compare(Object obj1, Object obj2) {
		return compareDescending((Float) obj1, (Float) obj2);
	}
	public int compareDescending(Float float1, Float float2) {

		return float2.compareTo(float1);
	}
}
