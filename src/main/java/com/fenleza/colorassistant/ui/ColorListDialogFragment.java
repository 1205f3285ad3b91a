/*
 * Builds every dialog ColorListActivity asks for, choosing by the int "DialogId" in the fragment
 * arguments. The cases are 101 for a processing spinner, 106 for the long-press context menu, 107
 * for rename, 108 for delete confirmation and 113 for color details. Each case reads what it
 * shows, such as a name or the selected color, from the host activity at creation time. The
 * buttons are wired to the small ColorList*Listener classes, which receive this fragment and,
 * where they act, the activity.
 */
package com.fenleza.colorassistant.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenleza.colorassistant.R;
import com.fenleza.colorassistant.manager.ColorItem;
import com.fenleza.common.util.StringArrayAdapter;
import com.fenleza.common.widget.MessageDialogView;

/**
 * ColorListActivity 的对话框
 *
 */
public class ColorListDialogFragment extends DialogFragment {

	/**
	 * The arguments go through setArguments so the fragment can rebuild the same dialog when the
	 * system recreates it.
	 */
	public static ColorListDialogFragment newInstance(Bundle args) {
		ColorListDialogFragment fragment = new ColorListDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// create what we need
		Dialog dialog = null;

		// check which dialog we need to create
		int dialogId = getArguments().getInt("DialogId", -1);
		// A missing "DialogId" gives -1, which takes the default branch.
		switch (dialogId) {
			case 101:
				Activity activity = getActivity();
				ProgressDialog progressDialog = new ProgressDialog(activity);
				progressDialog.setMessage(activity.getResources().getString(R.string.dialog_message__processing));
				// Touching outside does not close the processing dialog; it stays until the
				// activity hides it.
				progressDialog.setCanceledOnTouchOutside(false);
				dialog = progressDialog;
				break;

			case 106:
				ColorListActivity colorActivity = (ColorListActivity) getActivity();

				// create custom view
				MessageDialogView contextDialog = new MessageDialogView(colorActivity, 4);
				contextDialog.setTitle(colorActivity.getColorName());
				contextDialog.setAdapter(new StringArrayAdapter(colorActivity, R.array.color_context_menu));

				// create dialog
				AlertDialog builder = new AlertDialog.Builder(colorActivity)
						.setView(contextDialog)
						.setPositiveButton(R.string.close, new ColorListContextDismissListener(this))
						.create();
				// Item clicks go to the activity's context-menu listener together with the created
				// AlertDialog. This is why the dialog is built before this call.
				contextDialog.setOnItemClickListener(colorActivity.getContextMenuListener(), builder);
				dialog = builder;
				break;

			case 107:
				ColorListActivity color2Activity = (ColorListActivity) getActivity();
				MessageDialogView contentView1 = new MessageDialogView(color2Activity, 2);
				String originalName = color2Activity.getColorName();
				contentView1.setTitle(R.string.rename);
				contentView1.setMessage(R.string.dialog_message__save_color);
				// The editor starts with the current name. The same string goes to the save
				// listener, which saves nothing when the trimmed entry equals it.
				contentView1.setEditorContent(originalName);
				contentView1.setEditorHint(R.string.dialog_input_hint__color_name);
				contentView1.setEditorSingleLine(true);
				AlertDialog builder1 = new AlertDialog.Builder(color2Activity)
						.setView(contentView1)
						.setPositiveButton(R.string.save, new ColorListRenameSaveListener(this, contentView1, originalName, color2Activity))
						.setNegativeButton(R.string.cancel, new ColorListRenameCancelListener(this))
						.create();
				dialog = builder1;
				// Touching outside does not close the rename dialog.
				builder1.setCanceledOnTouchOutside(false);
				break;

			case 108:
				ColorListActivity color3Activity = (ColorListActivity) getActivity();

				// create custom view
				MessageDialogView contentView2 = new MessageDialogView(color3Activity, 0);
				contentView2.setTitle(R.string.delete);
				contentView2.setMessage(R.string.dialog_message__delete_confirm);

				// create dialog
				AlertDialog builder2 = new AlertDialog.Builder(color3Activity)
						.setView(contentView2)
						.setPositiveButton(R.string.yes, new ColorListDeleteConfirmListener(this, color3Activity))
						.setNegativeButton(R.string.no, new ColorListDeleteCancelListener(this))
						.create();
				dialog = builder2;
				break;

			case 113:
				ColorListActivity color5Activity = (ColorListActivity) getActivity();

				// create custom view
				MessageDialogView contentView3 = new MessageDialogView(color5Activity, 0);

				ColorItem colorSet = color5Activity.getSelectedColor();
				contentView3.setTitle(colorSet.getName());

				int color = colorSet.getColor();
				float hsv[] = new float[3];
				Color.colorToHSV(color, hsv);

				// For example, 0xFF3366CC gives R: 51, G: 102, B: 204 and H: 220, S: 0.75, V: 0.8.
				// S and V are rounded to two decimals by rounding value*100 and dividing as a
				// float, so 0.456 becomes 0.46.
				String infoMessage = "HEX: " + colorSet.getHex()
						+ "\n\nR: " + Color.red(color)
						+ ", G: " + Color.green(color)
						+ ", B: " + Color.blue(color)
						+ "\n\nH: " + Math.round(hsv[0])
						+ ", S: " + (float)Math.round(hsv[1]*100)/100
						+ ", V: " + (float)Math.round(hsv[2]*100)/100 + "\n";
				contentView3.setMessage(infoMessage);

				// create dialog
				AlertDialog builder3 = new AlertDialog.Builder(color5Activity)
						.setView(contentView3)
						.setPositiveButton(R.string.close, new ColorListInfoCloseListener(this))
						.create();
				dialog = builder3;
				break;

			default:
				// Any other id, including -1, returns DialogFragment's plain dialog.
				dialog = super.onCreateDialog(savedInstanceState);
		}

		// return the dialog
		return dialog;
	}
}
