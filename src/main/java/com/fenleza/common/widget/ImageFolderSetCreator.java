/*
 * The Parcelable machinery rebuilds each item through ImageFolderSet's Parcel constructor.
 * newArray returns a null-filled array of the size asked for.
 */
package com.fenleza.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ImageFolderSet items from a Parcel.
 */
class ImageFolderSetCreator implements Parcelable.Creator<ImageFolderSet> {
	@Override
	public ImageFolderSet createFromParcel(Parcel in) {
		return new ImageFolderSet(in);
	}

	@Override
	public ImageFolderSet[] newArray(int size) {
		return new ImageFolderSet[size];
	}
}
