/*
 * Callback that receives saturation and value from the map, each rounded to hundredths.
 */
package com.fenleza.common.widget;

public interface OnSVSelectListener {
	public void onSVSelected(float s, float v);
}
