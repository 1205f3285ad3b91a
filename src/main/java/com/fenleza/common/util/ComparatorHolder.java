/*
 * Holds shared comparator instances in static fields so callers can reuse one object instead of
 * creating their own.
 */
package com.fenleza.common.util;

public class ComparatorHolder {
	public static CameraSizeComparator cameraSizeComparator = new CameraSizeComparator();
	public static DescendingFloatComparator descendingFloatComparator = new DescendingFloatComparator();
	public static FallbackComparator fallbackComparator = new FallbackComparator();
}
