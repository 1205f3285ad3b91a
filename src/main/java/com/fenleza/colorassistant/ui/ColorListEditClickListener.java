/*
 * Switches ColorListActivity into multi-select mode. It flips the title bar to its second child,
 * makes the ListView multiple-choice and redraws the rows with delete toggles. It also sends item
 * clicks to the selection listener and turns off long-press.
 */
package com.fenleza.colorassistant.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.fenleza.colorassistant.R;

/**
 * 进入多选模式的监听器
 *
 */
class ColorListEditClickListener implements View.OnClickListener {

	private ColorListActivity activity;

	ColorListEditClickListener(final ColorListActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		// The bar animates only when child 0 is showing, so repeated clicks do not flip past the
		// selection bar.
		if (activity.titleBarFlipper.getDisplayedChild() == 0) {
			activity.titleBarFlipper.setInAnimation( AnimationUtils.loadAnimation(
					activity.context, R.anim.common__animation_downward_in));
			activity.titleBarFlipper.setOutAnimation( AnimationUtils.loadAnimation(
					activity.context, R.anim.common__animation_downward_out));
			activity.titleBarFlipper.showNext();
		}

		activity.colorListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		activity.colorListAdapter.setMultiSelect(true);
		activity.colorListAdapter.notifyDataSetChanged();

		if (activity.selectionHelper == null) {
			// The listener is created once and reused each time selection mode is entered.
			activity.selectionHelper = new ColorListSelectionItemClickListener(activity);
		}
		activity.colorListView.setOnItemClickListener(activity.selectionHelper);
		// Long-press is removed so the context-menu dialog cannot open while selecting.
		activity.colorListView.setOnItemLongClickListener(null);
	}
}
