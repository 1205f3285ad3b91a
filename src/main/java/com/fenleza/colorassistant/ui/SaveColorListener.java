/*
 * Checks the name typed into the save-color prompt and either shows a warning toast or starts the
 * save. The checks run in order: empty name, existing name, then the characters & and ;. The first
 * one that fails decides the toast.
 */
package com.fenleza.colorassistant.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorManager;
import com.fenleza.common.widget.MessageDialogView;

class SaveColorListener implements DialogInterface.OnClickListener {
	//Methods
	SaveColorListener(
			ColorDialogFragment dialogFragment,
			MessageDialogView editorDialog,
			HomeActivity activity,
			ColorManager colorStore)
	{
		this.dialogFragment = dialogFragment;
		this.editorDialog = editorDialog;
		this.activity = activity;
		this.colorStore = colorStore;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The name is trimmed first, so a name of only spaces counts as empty, and "  Red " is
		// checked and saved as "Red".
		String colorName = editorDialog.getEditorContent().trim();
		if (colorName.equals("")) {
			activity.showToast(R.string.warning_toast__fail_to_save__no_color_name, Toast.LENGTH_SHORT);
		} else if(colorStore.hasColor(colorName)){
			activity.showToast(R.string.warning_toast__fail_to_save__color_name_existing, Toast.LENGTH_SHORT);
		}else if(colorName.contains("&") || colorName.contains(";")){
			activity.showToast(R.string.warning_toast__fail_to_save__forbidden_words_used, Toast.LENGTH_SHORT);
		}else{
			// Progress dialog 101 is shown before saveColor is called. As with any AlertDialog
			// button, the prompt itself closes after this click whichever branch ran.
			activity.showDialogFragment(101);
			activity.saveColor(colorName);
		}
	}
	
	//Widget ref
	final private ColorDialogFragment dialogFragment;
	final private MessageDialogView editorDialog;
	final private HomeActivity activity;
	final private ColorManager colorStore;
}
