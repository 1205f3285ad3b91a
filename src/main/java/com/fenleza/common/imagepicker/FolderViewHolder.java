/*
 * Holds the icon and two text views of one folder row and fills them for a position. bind wraps
 * the provider's folder in an ImageFolderSet, writes its path and name, and asks the fragment's
 * loader to load the cover path into the icon, keyed by position. The fragment's provider and
 * loader must be set before bind is called.
 */
package com.fenleza.common.imagepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.widget.ImageFolderSet;

class FolderViewHolder {
	final FolderListFragment owner;

	private ImageView iconView = null;
	private TextView labelView = null;
	private TextView pathView = null;

	public FolderViewHolder(FolderListFragment f, View v) {
		owner = f;

		iconView = (ImageView) v.findViewById(R.id.image_folder_list_view__unit_layer_icon);
		labelView = (TextView) v.findViewById(R.id.image_folder_list_view__unit_layer_label);
		pathView = (TextView) v.findViewById(R.id.image_folder_list_view__unit_layer_path);

		// Crops the cover to fill the icon view.
		iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	public void bind(int position) {
		ImageFolderSet mid = new ImageFolderSet(owner.folderProvider.getFolder(position));
		String name = mid.getFolderPath();
		labelView.setText(name);
		pathView.setText(mid.getFolderName());

		owner.folderIconUtil.loadImage(iconView, mid.getCoverPath(), position);
	}
}
