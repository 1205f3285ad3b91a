package com.fenleza.common.imagepicker;

import com.fenleza.common.widget.ImageFolderSet;

/**
 * Provides the image folders listed by FolderListFragment.
 */

public interface ImageFolderProvider {
	/**
	 * FolderListFragment builds its adapter only when a provider is present.
	 */
	int getFolderCount();
	ImageFolderSet getFolder(int index);
}
