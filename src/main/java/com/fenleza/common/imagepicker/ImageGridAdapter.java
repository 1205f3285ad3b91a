/*
 * Supplies the square cells of ImageGridFragment's grid. The count and paths come from an
 * ImageSource, each cell is a plain ImageView sized itemSize by itemSize, and loading is left to
 * the fragment's gridPhotosUtil. Without a source the grid is empty and every path is an empty
 * string.
 */
package com.fenleza.common.imagepicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenleza.common.util.Logger;

class ImageGridAdapter extends BaseAdapter {

	final ImageGridFragment owner;

	// Data
	private Context context = null;
	private ImageSource imageSource = null;

	// Dimension.
	private int itemSize = 0;
	
	public ImageGridAdapter(ImageGridFragment f, Context context, ImageSource source, int itemSize) {
		owner = f;
		this.context = context;
		imageSource = source;
		this.itemSize = itemSize;
	}

	@Override
	public int getCount() {
		return imageSource != null ? imageSource.getCount() : 0;
	}

	@Override
	public Object getItem(int i) {
		return getPath(i);
	}

	public String getPath(int i) {
		return imageSource != null ? imageSource.getPath(i) : "";
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View v, ViewGroup vg) {
		Logger.logVerbose("CheckView", "getView()...position = " + i + "convertView = " + v);
		final ImageView img;
		if (v == null) {
			img = new ImageView(context);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			img.setBackgroundColor(Color.argb(0xFF, 0xD8, 0xD8, 0xD8));
			// Makes the cell a square at the column width computed by the fragment.
			img.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
		} else {
			// A recycled cell is reused as is; only the loader call below changes its content.
			img = (ImageView) v;
		}

		// Before initGrid sets the loader, cells are returned without an image request.
		if (owner.gridPhotosUtil != null)
		owner.gridPhotosUtil.loadImage(img, getPath(i), i);

		return img;
	}
}
