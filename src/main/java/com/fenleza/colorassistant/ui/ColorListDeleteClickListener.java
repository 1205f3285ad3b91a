/*
 * Deletes the colors checked in multi-select mode. It gathers the checked positions, shows the
 * processing dialog and asks colorStore to remove them. When nothing is checked, it only leaves
 * selection mode.
 */
package com.fenleza.colorassistant.ui;

import android.util.SparseBooleanArray;
import android.view.View;

import java.util.ArrayList;

/**
 * 删除所选项的监听器
 *
 */
class ColorListDeleteClickListener implements View.OnClickListener {

	private ColorListActivity activity;

	ColorListDeleteClickListener(final ColorListActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		// scan checked list
		ArrayList<Integer> positionList = new ArrayList<Integer>();
		SparseBooleanArray checkedSet = activity.colorListView.getCheckedItemPositions();
		// The array can hold positions whose value is false because they were checked and then
		// unchecked, so only true values count: {1:true, 4:false, 6:true} yields [1, 6].
		for ( int i = 0 ; i < checkedSet.size() ; i++ ) {
			if (checkedSet.valueAt(i)) {
				positionList.add(checkedSet.keyAt(i));
			}
		}

		if (positionList.size() > 0) {
			activity.showDialogById(101);
			// remove the selected positions
			activity.colorStore.removeColors(positionList);
		} else {
			activity.exitSelectionMode();
		}
	}
}
