/*
 * Formats a color's red, green and blue channels as a lowercase "#rrggbb" string and drops alpha.
 */
package com.fenleza.common.util;

import android.graphics.Color;

public class ColorHexUtil {
	
	public static String toHexString(int color) {
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		
		return rgbToHexString(r, g, b);
	}
	
	public static String rgbToHexString(int r, int g, int b) {
		
		// Example: r=10, g=128, b=255 give "a", "80" and "ff", so the result is "#0a80ff".
		String strR = Integer.toHexString(r);
		String strG = Integer.toHexString(g);
		String strB = Integer.toHexString(b);
		
		//pad single digits with a leading zero
		if( strR.length() == 1 ) strR = "0" + strR;
		if( strG.length() == 1 ) strG = "0" + strG;
		if( strB.length() == 1 ) strB = "0" + strB;
		
		return "#"+strR+strG+strB;
	}
}
