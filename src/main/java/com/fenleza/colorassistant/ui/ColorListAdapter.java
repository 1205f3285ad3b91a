/*
 * Feeds ColorListActivity's list from its colorStore, one row per stored color. Row views are
 * inflated once and then recycled. Each view's ColorListItemViewHolder is kept in the activity's
 * colorWidget map, keyed by the view. In multi-select mode each row also shows a delete toggle
 * whose state mirrors the ListView's checked positions.
 */
package com.fenleza.colorassistant.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorItem;
import com.fenleza.common.util.Logger;
import com.fenleza.common.widget.ViewObjectMap;

class ColorListAdapter extends BaseAdapter {

	private ColorListActivity activity = null;
	private LayoutInflater inflater = null;
	private boolean multiSelect = false;

	ColorListAdapter(ColorListActivity colorListActivity) { activity = colorListActivity; }

	@Override
	public Object getItem(int position) { return getColorSet(position); }

	/**
	 * Every row reports id 0, so rows are identified by position only.
	 */
	@Override
	public long getItemId(int position) { return 0; }

	/**
	 * ColorListEditClickListener sets this to true and then calls notifyDataSetChanged, which
	 * makes the visible rows redraw with their toggles.
	 */
	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	@Override
	public int getCount() { return activity.colorStore.getColorCount(); }

	public ColorItem getColorSet(int position) { return activity.colorStore.getColor(position); }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ColorListItemViewHolder holder;
		if (convertView == null) {
			// inflate the layout
			if (inflater == null) inflater = LayoutInflater.from(activity.context);
			convertView = inflater.inflate(R.layout.list_item_color_set, parent, false);

			// well set up the ViewHolder
			holder = new ColorListItemViewHolder(activity, convertView);

			// store the holder with the view
			if (activity.colorWidget == null) activity.colorWidget = new ViewObjectMap();
			activity.colorWidget.put(convertView, holder);

		} else {
			// we've just avoided calling findViewById() on resource everytime
			// just use the viewHolder
			holder = (ColorListItemViewHolder) activity.colorWidget.get(convertView);
		}

		// object item based on the position
		holder.bindColor(getColorSet(position));

		holder.setDeleteToggleVisible(multiSelect);
		if (multiSelect) {
			// get returns false for positions that were never touched, so those rows show the
			// unchecked level; the log line reads like "3:true".
			boolean isChecked = activity.colorListView.getCheckedItemPositions().get(position);
			Logger.logVerbose("CheckColor", position+":"+isChecked);
			holder.setCheckedState(isChecked);
		}

		// return the view
		return convertView;
	}
}
