/*
 * Feeds the folder ListView of a FolderListFragment. The row count comes from the fragment's
 * folder provider. Each row view is inflated once, paired with a FolderViewHolder stored in the
 * fragment's viewHolderTagger, and rebound by position. The inflater and the tag map are created
 * lazily on the first getView.
 */
package com.fenleza.common.imagepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenleza.colorassistant.R;
import com.fenleza.common.util.Logger;
import com.fenleza.common.widget.ImageFolderSet;
import com.fenleza.common.widget.ViewObjectMap;

class FolderAdapter extends BaseAdapter {
	final FolderListFragment owner;
	FolderAdapter(FolderListFragment f) {owner=f;}

	LayoutInflater inflater = null;

	@Override
	public Object getItem(int position) {
		return getFolder(position);
	}

	@Override
	public int getCount() {
		Logger.logVerbose("Fenleza", "getCount()...");
		// Without a provider the list has no rows.
		return owner.folderProvider != null ? owner.folderProvider.getFolderCount() : 0;
	}

	public ImageFolderSet getFolder(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// prepare for further updating
		if (inflater == null) inflater = LayoutInflater.from(owner.getActivity());
		if (owner.viewHolderTagger == null) owner.viewHolderTagger = new ViewObjectMap();

		FolderViewHolder vh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_img_folder, parent, false);
			vh = new FolderViewHolder(owner, convertView);
			owner.viewHolderTagger.put(convertView, vh);
		}
		else vh = (FolderViewHolder) owner.viewHolderTagger.get(convertView);

		vh.bind(position);

		return convertView;
	}
}
