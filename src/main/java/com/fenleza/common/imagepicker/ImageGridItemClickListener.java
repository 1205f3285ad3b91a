/*
 * Reports a tapped cell position to the activity as the selected image index; the click is ignored
 * unless the activity implements ImageGridPickListener.
 */
package com.fenleza.common.imagepicker;

import android.view.View;
import android.widget.AdapterView;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
	final ImageGridFragment owner;
	ImageGridItemClickListener(ImageGridFragment f) {owner=f;}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (ImageGridPickListener.class.isInstance(owner.getActivity())) {
			((ImageGridPickListener) owner.getActivity()).onImageSelected(position);
		}
	}
}
