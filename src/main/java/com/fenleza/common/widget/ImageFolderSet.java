/*
 * Holds a folder path, a folder name and a cover path, plus an int index, and carries them through
 * an Android Parcel. The constructors and getters copy each string. writeToParcel and the Parcel
 * constructor must agree on field order. CREATOR is the static field Android looks up to rebuild
 * instances from a Parcel.
 */
package com.fenleza.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenleza.common.util.Logger;

/**
 * A index, folderName, and coverPath set for ImageFolder.
 */
public class ImageFolderSet implements Parcelable {
	/*
	 * constructors
	 */
	public ImageFolderSet(ImageFolderSet toBeCopied) {
		folderPath = new String(toBeCopied.folderPath);
		folderName = new String(toBeCopied.folderName);
		coverPath = new String(toBeCopied.coverPath);
	}
	/**
	 * Each argument is copied into a new String, so a null argument throws NullPointerException.
	 * The index keeps its default of -1.
	 */
	public ImageFolderSet(String folderPath, String folderName, String coverPath) {
		this.folderPath = new String(folderPath);
		this.folderName = new String(folderName);
		this.coverPath = new String(coverPath);
	}
	ImageFolderSet(Parcel in) {
		Logger.logVerbose("ColorAssistant/ImageFolderSet", "ImageFolderSet(Parcel in)...");
		
		// Reads must follow the exact order writeToParcel writes: the int index, then folderPath,
		// folderName and coverPath. Any change to one side must be made to the other.
		index = in.readInt();
		folderPath = new String(in.readString());
		folderName = new String(in.readString());
		coverPath = new String(in.readString());
	}
	
	/*
	 * Parcelable
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Logger.logVerbose("ColorAssistant/ImageFolderSet", "writeToParcel()...");
		
		// Write order is matched field for field by the Parcel constructor.
		dest.writeInt(index);
		dest.writeString(folderPath);
		dest.writeString(folderName);
		dest.writeString(coverPath);
	}
	/**
	 * Android requires a public static field named CREATOR on a Parcelable class to recreate
	 * instances.
	 */
	final public static android.os.Parcelable.Creator<ImageFolderSet> CREATOR = new ImageFolderSetCreator();
	
	/*
	 * get
	 */
	public String getFolderPath() {
		// Returns a new String each call, so callers never get the stored instance.
		return new String(folderPath);
	}
	public String getFolderName() {
		return new String(folderName);
	}
	public String getCoverPath() {
		return new String(coverPath);
	}
	
	/*
	 * static
	 */
	final public static ImageFolderComparator DEFAULT_INSTANCE = new ImageFolderComparator();
	
	/*
	 * private variables.
	 */
	private int index = -1;
	/**
	 * Empty-string defaults are replaced by every constructor.
	 */
	private String folderPath = "";
	private String folderName = "";
	private String coverPath = "";
}
