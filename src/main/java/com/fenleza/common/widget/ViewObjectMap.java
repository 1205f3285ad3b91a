/*
 * Associates arbitrary objects with views in a HashMap keyed by the view itself. put refuses a
 * null view and reports it by returning false, and get returns null for unknown views or an empty
 * map.
 */
package com.fenleza.common.widget;

import android.view.View;

import java.util.HashMap;

public class ViewObjectMap {

	public ViewObjectMap() {
		viewMap = new HashMap();
	}

	// put & get & clear
	public boolean put(View view, Object ob) {
		boolean result = false;

		if (view != null) {
			viewMap.put(view, ob);
			result = true;
		}

		return  result;
	}

	public Object get (View view) {
		return (viewMap != null && viewMap.size() > 0) ? viewMap.get(view) : null;
	}

	public void clear() {
		if (viewMap != null) {
			viewMap.clear();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();

		if (viewMap != null) {
			viewMap.clear();
			viewMap = null;
		}
	}

	private HashMap viewMap = null;
}
