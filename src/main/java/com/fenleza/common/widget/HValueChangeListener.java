/*
 * Declares the callback through which the hue picker reports a new hue value.
 */
package com.fenleza.common.widget;

public interface HValueChangeListener
{
    public void onHValueChanged(float value);
}//interface
