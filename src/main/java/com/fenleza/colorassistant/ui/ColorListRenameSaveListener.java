package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.fenleza.colorassistant.R;
import com.fenleza.common.widget.MessageDialogView;

/**
 * 重命名对话框的保存按键的监听器
 *
 */
class ColorListRenameSaveListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	private ColorListDialogFragment fragment;

	private MessageDialogView editor;
	private String originalName;
	private ColorListActivity activity;

	ColorListRenameSaveListener(final ColorListDialogFragment fragment,
										final MessageDialogView editor,
										final String originalName,
										final ColorListActivity activity) {
		this.fragment = fragment;
		this.editor = editor;
		this.originalName = originalName;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// get new name and trim blank characters at the ends of it
		String newName = editor.getEditorContent().trim();

		// if it is the same as original name, do nothing about that
		if (!originalName.equals(newName)) {
			// check if the name is valid
			if (newName.equals("")) {
				activity.showToast(R.string.warning_toast__fail_to_save__no_color_name, Toast.LENGTH_SHORT);
			} else if (newName.contains("&") || newName.contains(";")) {
				activity.showToast(R.string.warning_toast__fail_to_save__forbidden_words_used, Toast.LENGTH_SHORT);
			} else {
				// show dialog of processing
				activity.showDialogById(101);

				// rename the color set
				activity.renameColor(newName);
			}
		}
	}
}
