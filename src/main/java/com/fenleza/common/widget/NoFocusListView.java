/*
 * A ListView that always reports window focus, so focus checks on it see true even when its window
 * has none.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.widget.ListView;

public class NoFocusListView extends ListView {

	public NoFocusListView(Context context) {
		super(context);
	}

	@Override
	public boolean hasWindowFocus() {
		return true;
	}
	
}
