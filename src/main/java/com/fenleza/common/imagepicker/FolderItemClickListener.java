/*
 * Passes the tapped row position to the activity as the folder index; a click is dropped when no
 * selection listener is set.
 */
package com.fenleza.common.imagepicker;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
	final FolderListFragment owner;
	FolderItemClickListener(FolderListFragment f) {owner=f;}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.selectionListener != null) owner.selectionListener.onFolderSelected(position);
	}
}
