/*
 * Callback that receives the color chosen on a keypad as an int.
 */
package com.fenleza.common.widget;

public interface OnColorSelectedListener {
	public void onColorSelected(int c);
}
