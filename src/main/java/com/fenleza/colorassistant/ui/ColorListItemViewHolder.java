/*
 * Caches one color row's views so a recycled row can be bound again without new lookups. bindColor
 * paints the swatch and writes the name and hex. The delete toggle's visibility and its
 * PlusLevelIcon level follow the adapter's multi-select mode and checked state. The activity
 * reference is stored but not read here.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorItem;
import com.fenleza.common.drawables.PlusLevelIcon;

/**
 * 色列表项的 ViewHolder
 *
 */
class ColorListItemViewHolder {

	// Holder Styles
	private PlusLevelIcon deleteDrawable = null;

	// Host Activity
	private ColorListActivity activity = null;

	// Holder Widgets
	private View displayArea = null;
	private TextView nameView = null;
	private TextView hexView = null;
	private ImageView deleteToggle = null;

	// Methods
	ColorListItemViewHolder(ColorListActivity activity, View view) {
		this.activity = activity;

		// setup variable
		displayArea = null;
		nameView = null;
		hexView = null;
		deleteToggle = null;
		deleteDrawable = null;

		// setup widget
		displayArea = view.findViewById(R.id.color_display_area);
		nameView = (TextView) view.findViewById(R.id.color_name);
		hexView = (TextView) view.findViewById(R.id.color_hex);
		deleteToggle = (ImageView) view.findViewById(R.id.delete_toggle);
		deleteDrawable = new PlusLevelIcon();
		// Each row gets its own drawable, so changing its level affects only this row.
		deleteToggle.setImageDrawable(deleteDrawable);
	}

	public void bindColor(ColorItem colorItem) {
		// A null item leaves the previous binding in place, which for a recycled view is another
		// row's color.
		if (colorItem == null)
			return;
		
		// setup color
		displayArea.setBackgroundColor(colorItem.getColor());

		// setup text
		nameView.setText(colorItem.getName());
		hexView.setText(colorItem.getHex());
	}

	public void setDeleteToggleVisible(boolean visible) {
		if (visible) {
			deleteToggle.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the toggle takes no space outside selection mode.
			deleteToggle.setVisibility(View.GONE);
		}
	}

	public void setCheckedState(boolean isChecked) {
		if (isChecked) {
			// Checked rows use level 0 of PlusLevelIcon and unchecked rows use level 1.
			deleteDrawable.setLevel(0);
		} else {
			deleteDrawable.setLevel(1);
		}
	}
}
