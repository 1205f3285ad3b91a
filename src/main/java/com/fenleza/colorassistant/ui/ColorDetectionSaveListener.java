/*
 * Checks the name entered in the save-color dialog (102) and starts the save only when every check
 * passes.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;

import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorManager;
import com.fenleza.common.widget.MessageDialogView;

class ColorDetectionSaveListener implements DialogInterface.OnClickListener {

	//<editor-fold desc="Field">
	/** The context <code>Fragment</code> */
	final ColorDetectionDialogFragment fragment;

	/**
	 * The dialog view the name is read from.
	 */
	final MessageDialogView dialogView;
	final ColorDetectionActivity activity;

	/**
	 * The color history used for the duplicate-name check.
	 */
	final ColorManager colorList;
	//</editor-fold>

	ColorDetectionSaveListener(ColorDetectionDialogFragment fragment, MessageDialogView dialogView, ColorDetectionActivity context, ColorManager colorList) {
		this.fragment = fragment;
		this.dialogView = dialogView;
		this.activity = context;
		this.colorList = colorList;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Leading and trailing spaces are trimmed first, so "  Sky  " is checked and saved as
		// "Sky", and a name of only spaces counts as empty.
		final String name = dialogView.getEditorContent().trim();
		// Checks run in order: empty, already in the history, then containing & or ;. The first
		// failing check shows its toast, so "A&B" saves nothing.
		if (name.equals("")) {
			activity.showToast(R.string.warning_toast__fail_to_save__no_color_name, 0);
		} else if (colorList.hasColor(name)) {
			activity.showToast(R.string.warning_toast__fail_to_save__color_name_existing, 0);
		} else if ((name.contains("&")) || (name.contains(";"))) {
			activity.showToast(R.string.warning_toast__fail_to_save__forbidden_words_used, 0);
		} else {
			// The progress dialog 101 goes up before saveColor, so it covers the save.
			activity.showDialogFragment(101);
			activity.saveColor(name);
		}
	}
}
