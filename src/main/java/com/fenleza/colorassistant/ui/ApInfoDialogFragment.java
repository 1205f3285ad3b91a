/*
 * Builds the dialogs of ApInfoActivity from the integer stored under "DialogId" in the fragment
 * arguments. Two of them are app pickers, one for sharing (109) and one for contact (111). Each
 * picker takes its adapter and item-click listener from the activity, so the activity must be an
 * ApInfoActivity. Dialog 110 comes from CacheCleaner, and 112 is a plain message about ads. Each
 * dialog it builds gets a Close button that only dismisses it.
 */
package com.fenleza.colorassistant.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.fenleza.colorassistant.R;
import com.fenleza.common.util.CacheCleaner;
import com.fenleza.common.widget.MessageDialogView;

/**
 * <p>
 * A fragment that manage dialogs for {@link ApInfoActivity Activity}
 * </p>
 */
public class ApInfoDialogFragment extends DialogFragment {

	/**
	 * Newly created instance
	 *
	 * @param bundle
	 *        the bundle might contain the arguments for the fragment,
	 *        or can be null
	 *
	 * @return the newly created instanct
	 */
	public static ApInfoDialogFragment newInstance(Bundle bundle) {
		// The bundle becomes the fragment arguments, so it must carry the "DialogId" int that
		// onCreateDialog reads.
		ApInfoDialogFragment fragment = new ApInfoDialogFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog;

		// A missing id reads as -1, so it falls to the default branch.
		int dialogID = getArguments().getInt("DialogId", -1);

		switch (dialogID) {
			case 109: {
				final ApInfoActivity activity = (ApInfoActivity) getActivity();

				// Style 4 is the list-style view that these pickers use, unlike style 0 for plain
				// messages below.
				MessageDialogView view = new MessageDialogView(activity, 4);
				view.setTitle(R.string.share_via);
				view.setAdapter(activity.getShareAppsAdapter());

				dialog = new AlertDialog.Builder(activity)
						.setView(view)
						.setPositiveButton(R.string.close, new ApInfoShareDismissListener(this))
						.create();

				// The click listener is attached after create() because it needs the built
				// AlertDialog instance.
				view.setOnItemClickListener(activity.getShareAppClickListener(), (AlertDialog)dialog);
				break;
			}

			case 110:
				// Failure dialog whose content comes entirely from CacheCleaner.
				dialog = CacheCleaner.createFailureDialog(this.getActivity());
				break;

			case 111: {
				final ApInfoActivity activity = (ApInfoActivity) getActivity();

				// Same layout as the share picker, but it is filled with mail-capable apps and
				// their click listener.
				MessageDialogView view = new MessageDialogView(activity, 4);
				view.setTitle(R.string.contact_via);
				view.setAdapter(activity.getMailAppsAdapter());

				dialog = new AlertDialog.Builder(activity)
						.setView(view)
						.setPositiveButton(R.string.close, new ApInfoContactDismissListener(this))
						.create();

				view.setOnItemClickListener(activity.getContactAppClickListener(), (AlertDialog)dialog);
				break;
			}

			case 112: {
				final FragmentActivity context = this.getActivity();

				// Style 0 shows only a title and message, with no list.
				MessageDialogView view = new MessageDialogView(context, 0);
				view.setTitle(R.string.about_ads_label);
				view.setMessage(R.string.dialog_message__about_ad_content);

				dialog = new AlertDialog.Builder(context)
						.setView(view)
						.setPositiveButton(R.string.close, new ApInfoAdsDismissListener(this))
						.create();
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
