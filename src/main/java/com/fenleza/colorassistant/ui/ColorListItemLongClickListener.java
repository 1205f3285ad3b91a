/*
 * Handles a long press in normal mode. It stores the row position first and then opens context
 * dialog 106, which is titled with the activity's color name.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 普通模式下色的长按的监听器
 *
 */
class ColorListItemLongClickListener implements AdapterView.OnItemLongClickListener {

	private ColorListActivity activity;

	ColorListItemLongClickListener(final ColorListActivity activity) { this.activity = activity; }

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// position must be updated first!
		activity.currentPosition = position;

		// show the context menu
		activity.showDialogById(106);
		// Returning true consumes the long press, so no ordinary item click fires after it.
		return true;
	}
}
