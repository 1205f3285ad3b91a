package com.fenleza.colorassistant.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Positions follow the order of the chooser rows: 0 calls openCatchImage, 1 calls openImagePicker.
 * Reordering the rows means changing these cases.
 */
class ImageSourceItemClickListener implements AdapterView.OnItemClickListener {

	private HomeActivity activity;

	ImageSourceItemClickListener(final HomeActivity activity) { this.activity = activity; }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Only the two chooser rows are handled here; other positions do nothing.
		switch (position) {
			case 0:
				activity.openCatchImage();
				break;

			case 1:
				activity.openImagePicker();
				break;
		}
	}
}
