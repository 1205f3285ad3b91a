/*
 * Builds the dialogs of ColorDetectionActivity from the integer stored under "DialogId" in the
 * fragment arguments. It has a processing progress dialog (101), a save-color dialog with a name
 * field (102) and a leave confirmation (105). The save dialog reads the color history from the
 * activity, so the activity must be a ColorDetectionActivity. The save dialog's Save button hands
 * the entered name to ColorDetectionSaveListener, which validates it.
 */
package com.fenleza.colorassistant.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorManager;
import com.fenleza.common.widget.MessageDialogView;

/**
 * <p>
 * A fragment that manage dialogs for {@link ColorDetectionActivity Activity}
 * </p>
 */
public class ColorDetectionDialogFragment extends DialogFragment {

	/**
	 * Newly created instance
	 *
	 * @param bundle
	 *        the bundle might contain the arguments for the fragment,
	 *        or can be null
	 *
	 * @return the newly created instanct
	 */
	public static ColorDetectionDialogFragment newInstance(Bundle bundle) {
		ColorDetectionDialogFragment fragment = new ColorDetectionDialogFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog;

		// A missing id reads as -1, so it falls to the default branch.
		int dialogID = getArguments().getInt("DialogId", -1);

		switch (dialogID) {
			case 101: {
				final Activity context = getActivity();

				ProgressDialog progress = new ProgressDialog(context);
				progress.setMessage(context.getResources().getString(R.string.dialog_message__processing));
				// A tap outside the progress dialog does not close it, so it stays until the
				// activity dismisses it.
				progress.setCanceledOnTouchOutside(false);

				dialog = progress;

				break;
			}

			case 102: {

				final ColorDetectionActivity activity = (ColorDetectionActivity) getActivity();

				final ColorManager colorList = activity.getColorHistory();

				// Style 2 adds a text editor to the title and message.
				MessageDialogView view = new MessageDialogView(activity, 2);
				view.setTitle(R.string.dialog_title__save_color);
				view.setMessage(R.string.dialog_message__save_color);
				// Offers a default name one past the current count, so 4 saved colors give
				// "Color5".
				view.setEditorContent("Color" + (colorList.getColorCount()+1));
				view.setEditorHint(R.string.dialog_input_hint__color_name);
				view.setEditorSingleLine(true);

				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.setView(view)
						.setPositiveButton(R.string.save, new ColorDetectionSaveListener(this, view, activity, colorList))
						.setNegativeButton(R.string.cancel, new ColorDetectionCancelListener(this))
						.create();
				// A tap outside does not close this dialog, so a typed name is not lost by
				// accident.
				alertDialog.setCanceledOnTouchOutside(false);

				dialog = alertDialog;

				break;
			}

			case 105: {

				final FragmentActivity activity = this.getActivity();

				// Style 0 shows only a title and message.
				MessageDialogView view = new MessageDialogView(activity, 0);
				view.setTitle(R.string.dialog_title__leave_confirm);
				view.setMessage(R.string.dialog_message__leave_confirm);

				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.setView(view)
						.setPositiveButton(R.string.yes, new ColorDetectionLeaveYesListener(this, activity))
						.setNegativeButton(R.string.no, new ColorDetectionLeaveNoListener(this))
						.create();
				// Here a tap outside may cancel, which has the same effect as No.
				alertDialog.setCanceledOnTouchOutside(true);

				dialog = alertDialog;

				break;
			}

			default:
				// Any id not handled above gives the framework's default dialog.
				dialog = super.onCreateDialog(savedInstanceState);
				break;
		}

		return dialog;
	}
}
