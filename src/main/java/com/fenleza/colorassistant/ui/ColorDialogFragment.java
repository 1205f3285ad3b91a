/*
 * Builds each dialog the activities ask for from one int id kept in the fragment arguments under
 * "DialogId". Callers create the fragment through newInstance with a Bundle holding that id, and
 * onCreateDialog switches on it. Ids 100 and 101 give progress dialogs, 102 a save-color prompt
 * with a name editor, 103 an image-source chooser, 104 a no-storage warning and 114 an upgrade
 * prompt. The button actions are handed to separate listener classes that receive this fragment
 * and the activity. Ids 102, 103 and 114 cast the host to HomeActivity, so they work only when
 * that activity shows the fragment.
 */
package com.fenleza.colorassistant.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorManager;
import com.fenleza.common.util.FileUtil;
import com.fenleza.common.util.ImageSourceAdapter;
import com.fenleza.common.widget.MessageDialogView;

public class ColorDialogFragment extends DialogFragment {
	
	/**
	 * Fragment arguments survive the fragment being recreated, so the id is read back from them in
	 * onCreateDialog rather than held in a field.
	 */
	public static ColorDialogFragment newInstance(Bundle args) {
        ColorDialogFragment c = new ColorDialogFragment();
        c.setArguments(args);
        return c;
    }

// <editor-fold defaultstate="collapsed" desc="Override methods">
	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		Dialog result;
		// Arguments must be set, as newInstance does, or getArguments() returns null here. A
		// missing key yields -1, which matches no case and reaches the default branch.
		final int dialogId = getArguments().getInt("DialogId", -1);
		switch(dialogId) {
		
			case 100:
				{
					final Activity activity = getActivity();
					final ProgressDialog dialog = new ProgressDialog(activity);
					dialog.setMessage(activity.getResources().getString(R.string.loading_data));
					// Touches outside the progress dialog cannot close it.
					dialog.setCanceledOnTouchOutside(false);
					result = dialog;
				}
				break;

			case 101:
				{
					final Activity activity = getActivity();
					final ProgressDialog dialog = new ProgressDialog(activity);
					dialog.setMessage(activity.getResources().getString(R.string.dialog_message__processing));
					dialog.setCanceledOnTouchOutside(false);
					result = dialog;
				}
				break;

			case 102:
				{
					final HomeActivity activity = (HomeActivity) getActivity();
					final MessageDialogView dialogContentView = new MessageDialogView(activity, 2);
					final ColorManager colorStore = activity.getColorStore();
					dialogContentView.setTitle(activity.getSaveTitle());
					dialogContentView.setMessage(R.string.dialog_message__save_color);
					// Pre-fills a default name from the stored count: with 3 saved colors the
					// editor shows "Color4". That name may already exist, and SaveColorListener
					// then rejects it on save.
					dialogContentView.setEditorContent("Color" + (colorStore.getColorCount() + 1));
					dialogContentView.setEditorHint(R.string.dialog_input_hint__color_name);
					dialogContentView.setEditorSingleLine(true);
					// SaveColorListener reads the typed text from dialogContentView at click time,
					// so the view is passed in rather than a string.
					final AlertDialog dialog = new AlertDialog.Builder(activity )
							.setView(dialogContentView)
							.setPositiveButton(R.string.save, new SaveColorListener(this, dialogContentView, activity, colorStore))
							.setNegativeButton(R.string.cancel, new SaveCancelListener(this))
							.create();
					dialog.setCanceledOnTouchOutside(false);
					result = dialog;
				}
				break;
				
			case 103:
				{
					final HomeActivity activity = (HomeActivity) getActivity();
					final MessageDialogView dialogContentView = new MessageDialogView(activity, 4);
					dialogContentView.setTitle(R.string.detect_color);
					dialogContentView.setAdapter(new ImageSourceAdapter(activity));
					final AlertDialog dialog = new AlertDialog.Builder(activity)
							.setView(dialogContentView)
							.setPositiveButton(R.string.cancel, new DetectCancelListener(this))
							.create();
					// Attached after create() because the finished dialog instance is passed along
					// with the activity's listener.
					dialogContentView.setOnItemClickListener(activity.getImageSourceListener(), dialog);
					result = dialog;
				}
				break;
	
			case 104:
				result = FileUtil.createNoStorageDialog(getActivity());
				break;
			
			case 114:
				// This case declares its locals without a block, so their names stay in scope for
				// the rest of the switch and would clash with a later case declaring the same
				// names.
				final HomeActivity activity = (HomeActivity)getActivity();
				final MessageDialogView messageDialogView = new MessageDialogView(activity, 0);
				messageDialogView.setTitle(R.string.version_upgrade);
				messageDialogView.setMessage(R.string.dialog_message__version_upgrade);
				result = new AlertDialog.Builder(activity)
						.setView(messageDialogView)
						.setPositiveButton(R.string.upgrade, new UpgradeConfirmListener(this, activity))
						.create();
				break;
				
			default:
				// Unknown ids fall back to DialogFragment's default dialog.
				result = super.onCreateDialog(bundle);
				break;
		}
		return result;
	}
//</editor-fold>

}
