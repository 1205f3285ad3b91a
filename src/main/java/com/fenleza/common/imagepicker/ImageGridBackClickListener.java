/*
 * On a back click, detaches the grid's adapter and asks the activity to reset its picker; does
 * nothing unless the activity implements ImageGridPickListener.
 */
package com.fenleza.common.imagepicker;

import android.view.View;

class ImageGridBackClickListener implements View.OnClickListener {
	final ImageGridFragment owner;
	ImageGridBackClickListener(ImageGridFragment f) {owner=f;}

	@Override
	public void onClick(View v) {
		if (ImageGridPickListener.class.isInstance(owner.getActivity())) {
			owner.gridView.setAdapter(null);
			((ImageGridPickListener) owner.getActivity()).resetPicker();
		}
	}
}
