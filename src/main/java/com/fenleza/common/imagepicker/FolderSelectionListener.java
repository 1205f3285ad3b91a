package com.fenleza.common.imagepicker;

/**
 * A callback interface that activities containing this fragment implement
 * to be notified of item selections.
 */
public interface FolderSelectionListener {
	/** * Callback for when an item has been selected. */
	void onFolderSelected(int id);
	/**
	 * Invoked by the back button in FolderListFragment.
	 */
	void onFolderListBackPressed();
}
