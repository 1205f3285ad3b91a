/*
 * Caches a row's icon and label views, looked up once through the R.id.icon and R.id.label ids
 * when the row is inflated.
 */
package com.fenleza.common.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;

public class IconLabelHolder {
	public ImageView icon = null;
    public TextView label = null;
    public IconLabelHolder(@SuppressWarnings("hiding") View view) {
    	icon = (ImageView)view.findViewById(R.id.icon);
    	label = (TextView)view.findViewById(R.id.label);
    }
}
