/*
 * Supplies one icon-and-label row for each ResolveInfo in the given list. Each newly inflated row
 * gets an IconLabelHolder stored in a ViewObjectMap keyed by the row view, so a recycled row finds
 * its holder there instead of looking up its children again. releaseHelper empties that map.
 */
package com.fenleza.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenleza.colorassistant.R;
import com.fenleza.common.widget.ViewObjectMap;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {
	//package manager
	private PackageManager pm = null;
	//helper
	private ViewObjectMap viewHolderHelper = null;
	//list view
	private ArrayList resolveInfos = null;
	//inflater
    private LayoutInflater inflater = null;

    /**
     * The list is kept by reference, so later changes to it show up in getCount and getView.
     */
    public AppListAdapter(Context context, ArrayList resolveInfos) {
    	pm = context.getPackageManager();
    	inflater = LayoutInflater.from(context);
    	
    	//view holder helper
    	viewHolderHelper = new ViewObjectMap();
    	
    	//view
    	this.resolveInfos = resolveInfos;
    }
    
    public void releaseHelper() {
    	if(viewHolderHelper != null) viewHolderHelper.clear();
    }

    @Override
    public int getCount() {
    	if(resolveInfos != null) {
    		return resolveInfos.size();
    	} else {
    		return 0;
    	}
    }

    @Override
    public Object getItem(int position) {
    	return getResolveInfo(position);
    }

    public ResolveInfo getResolveInfo(int position) {
    	return (ResolveInfo)resolveInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
    	// Every row reports id 0, so item ids cannot tell rows apart.
    	return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	    IconLabelHolder holder = null;
	    View view = convertView;
	    if( view == null ) {
	    	//inflate
	    	view = inflater.inflate(R.layout.list_item_single_line_icon, parent, false);

	    	//Holder
	    	holder = new IconLabelHolder(view);
	    	// The holder is stored against the view so that a recycled convertView finds it in the
	    	// else branch; only views inflated here can be found that way.
	    	viewHolderHelper.put(view, holder);
	    } else {
	    	//re-use view
	    	holder = (IconLabelHolder)viewHolderHelper.get(view);
	    }

	    //Icon
    	ResolveInfo resolveInfo = getResolveInfo(position);
    	holder.label.setText(resolveInfo.loadLabel(pm));
    	Drawable d = resolveInfo.loadIcon(pm);
    	// When loadIcon gives null, the owning application's icon is shown instead.
    	if( d == null ) {
    		//fall back to the application icon
    		holder.icon.setImageDrawable(pm.getApplicationIcon(resolveInfo.activityInfo.applicationInfo));
    	} else {
    		holder.icon.setImageDrawable(d);
    	}

        return view;
    }
}
