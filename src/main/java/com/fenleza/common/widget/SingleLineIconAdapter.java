package com.fenleza.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.util.IconLabelHolder;

/**
 * A SingleLineIconAdapter.
 */
public abstract class SingleLineIconAdapter extends BaseAdapter {
	/**
	 * Constructs the SingleLineIconAdapter.
	 */
	public SingleLineIconAdapter(Context c) {
		inflater = LayoutInflater.from(c);
		viewHolderCache = new ViewObjectMap();
	}
	
	/**
	 * Clears the caches.
	 */
	public void clearCache() {
		if (viewHolderCache != null)
			viewHolderCache.clear();
	}
	
	/**
	 * Just to meet the requirement of Adapter.
	 */
	@Override
	public Object getItem(int position) {
		// Returns null, so callers cannot read the item data through the adapter; subclasses
		// supply data only through bindView.
		return null;
	}
	
	/**
	 * Just to meet the requirement of Adapter.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * Bind the view with data of the given position. It's abstract and has to be implemented
	 * by the sub class.
	 */
	protected abstract void bindView(int position, TextView name, ImageView icon);
	
	/*
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconLabelHolder viewHolder;
		
		final View layoutView;
		if (convertView == null) {
			// create view and view holder, then mapping the view and holder for caching.
			layoutView = inflater.inflate(R.layout.list_item_single_line_icon, parent, false);
			// Each newly inflated row gets its holder stored against the row view, so a recycled
			// row can find it again.
			viewHolder = new IconLabelHolder(layoutView);
			viewHolderCache.put(layoutView, viewHolder);
			
		}else {
			// get cached view holder if it is not null
			layoutView = convertView;
			// A recycled view is one this adapter inflated; if clearCache ran since, its holder
			// is made again.
			viewHolder = (IconLabelHolder)viewHolderCache.get(layoutView);
			if (viewHolder == null) {
				viewHolder = new IconLabelHolder(layoutView);
				viewHolderCache.put(layoutView, viewHolder);
			}
		}
		
		// bind data to view and return it
		bindView(position, viewHolder.label, viewHolder.icon);
		
		return layoutView;
	}
	
	/*
	 * private variables.
	 */
	private ViewObjectMap viewHolderCache = null;
	private LayoutInflater inflater = null;
}
