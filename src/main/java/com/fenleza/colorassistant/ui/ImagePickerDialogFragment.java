/*
 * Creates the dialogs for SingleImagePickerActivity from an int id passed in the fragment
 * arguments under "DialogId". Only id 100 is handled: a loading progress dialog that outside
 * touches cannot close. Any other id, including the -1 returned when the key is missing, falls
 * back to DialogFragment's default.
 */
package com.fenleza.colorassistant.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenleza.colorassistant.R;

public class ImagePickerDialogFragment extends DialogFragment {
	
   /**
    * Creates a new instance with the given arguments.
    */
   public static ImagePickerDialogFragment newInstance(Bundle args) {
        ImagePickerDialogFragment c = new ImagePickerDialogFragment();
        c.setArguments(args);
        return c;
    }

// <editor-fold defaultstate="collapsed" desc="Override methods">
	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		Dialog result;
		// getArguments() is null unless a Bundle was supplied, as newInstance does.
		int id = getArguments().getInt("DialogId", -1);
		switch (id) {
			
			case 100:
				{
					// The cast requires this fragment to be shown from SingleImagePickerActivity.
					final SingleImagePickerActivity activity = (SingleImagePickerActivity) getActivity();
					final ProgressDialog dialog = new ProgressDialog(activity);
					dialog.setMessage(activity.getResources().getString(R.string.loading_data));
					dialog.setCanceledOnTouchOutside(false);
					result = dialog;
				}
				break;
				
			default:
				result = super.onCreateDialog(bundle);
				break;
		}
		return result;
	}
//</editor-fold>
}
