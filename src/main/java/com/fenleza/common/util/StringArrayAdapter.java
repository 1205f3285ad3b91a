/*
 * Shows a string array resource as single-line text rows. Each row comes from
 * list_item_single_line, whose root must be a TextView because both new and recycled views are
 * cast to it. getItem returns the row's string.
 */
package com.fenleza.common.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenleza.colorassistant.R;

public class StringArrayAdapter extends BaseAdapter {
	//string array and its context
	private String[] items = null;
	private Context context = null;
    
    //inflater
    private LayoutInflater inflater = null;
    
    public StringArrayAdapter(Context context, int arrayId) {
    	this.context = context;
    	
    	//array
        items = this.context.getResources().getStringArray(arrayId);
        
        //inflater
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
    	if(items != null) {
    		return items.length;
    	} else {
    		return 0;
    	}
    }

    @Override
    public Object getItem(int position) {
    	return getItemText(position);
    }

    public String getItemText(int position) {
    	// The position must lie within the array, which is indexed directly.
    	return items[position];
    }

    @Override
    public long getItemId(int position) {
    	// Every row reports id 0, so item ids cannot tell rows apart.
    	return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	    TextView view = null;
	    if( convertView == null ) {
	    	//inflate
	    	view = (TextView)inflater.inflate(R.layout.list_item_single_line, parent, false);
	    } else {
	    	//re-use view
	    	view = (TextView)convertView;
	    }

	    //Text
	    view.setText(getItemText(position));
        return view;
    }

}
