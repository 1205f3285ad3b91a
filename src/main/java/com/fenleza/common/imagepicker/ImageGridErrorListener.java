/*
 * Image-load listener for the grid: an Error finishes the host activity, while an exception is
 * ignored.
 */
package com.fenleza.common.imagepicker;

import com.fenleza.common.util.ImageLoadListener;

class ImageGridErrorListener implements ImageLoadListener {
	final ImageGridFragment owner;
	ImageGridErrorListener(ImageGridFragment f) {owner=f;}
	
	@Override
	public void onError(Error e) {
		owner.getActivity().finish();
	}

	@Override
	public void onException(Exception e) {
	}
}
