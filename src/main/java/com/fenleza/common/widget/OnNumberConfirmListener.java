/*
 * Callback that receives the keypad value when OK is pressed, or 255 if the value cannot be
 * parsed.
 */
package com.fenleza.common.widget;

public interface OnNumberConfirmListener {
	public void onNumberConfirmed(int num);
}
