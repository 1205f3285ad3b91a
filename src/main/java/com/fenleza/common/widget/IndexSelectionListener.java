package com.fenleza.common.widget;

/**
 * A listener for index selection.
 */
public interface IndexSelectionListener {
	/**
	 * Invoked when an index is selected.
	 */
	public void onSelect(int index);
}
