/*
 * Lists image sources from the image_source_array string resource, one row per entry, adding icons
 * by position on top of SingleLineIconAdapter's row handling.
 */
package com.fenleza.common.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.drawables.BasketIcon;
import com.fenleza.common.drawables.FolderIcon;
import com.fenleza.common.drawables.ThreeStateIconDrawable;
import com.fenleza.common.widget.SingleLineIconAdapter;

public class ImageSourceAdapter extends SingleLineIconAdapter {
	
	//labels
	private String[] labels = null;

	/**
	 * Constructor
	 * @param context
	 */
	public ImageSourceAdapter(Context context) {
		super(context);
		
		//labels
        labels = context.getResources().getStringArray(R.array.image_source_array);
	}
	
	@Override
    public int getCount() {
		if(labels != null) {
			return labels.length;
		} else {
			return 0;
		}
    }
	
	@Override
	protected void bindView(int position, TextView label, ImageView icon) {
		// Only positions 0 and 1 are bound: 0 gets the basket icon and 1 the folder icon, each
		// wrapped in a ThreeStateIconDrawable. Any later position is left untouched here.
		if( position == 0 ) {
			label.setText(labels[0]);
			icon.setImageDrawable(new ThreeStateIconDrawable(new BasketIcon(0xFF555555), new BasketIcon(), new BasketIcon(0xFF555555), 1f, 0.85f, 1f));
		} else if ( position == 1 ) {
			label.setText(labels[1]);
			icon.setImageDrawable(new ThreeStateIconDrawable(new FolderIcon(0xFF555555), new FolderIcon(), new FolderIcon(0xFF555555), 1f, 0.85f, 1f));
		}
	}
}
