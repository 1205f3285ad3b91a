package com.fenleza.common.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts plain files whose names end in .jpg, .jpeg or .png, in any case.
 */
public class ImageHelper implements FileFilter {
	@Override
	public boolean accept(File file) {
		String name = file.getName().toLowerCase();
		// isFile rejects folders named like images; "PHOTO.JPG" passes after lower-casing.
		return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
	}
}
