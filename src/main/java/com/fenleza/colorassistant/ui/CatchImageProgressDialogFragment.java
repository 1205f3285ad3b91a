package com.fenleza.colorassistant.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenleza.colorassistant.R;

/**
 * <p>
 * A fragment that manage dialogs for {@link CatchImageActivity Activity}
 * </p>
 */
public class CatchImageProgressDialogFragment extends DialogFragment {

	/**
	 * Newly created instance
	 *
	 * @param bundle
	 *        the bundle might contain the arguments for the fragment,
	 *        or can be null
	 *
	 * @return the newly created instanct
	 */
	public static CatchImageProgressDialogFragment newInstance(Bundle bundle) {
		CatchImageProgressDialogFragment fragment = new CatchImageProgressDialogFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog;

		// A missing "DialogId" gives -1 and the default dialog; the arguments bundle must be
		// non-null.
		int dialogID = getArguments().getInt("DialogId", -1);

		switch (dialogID) {
			case 101: {
				final Activity context = getActivity();

				ProgressDialog progress = new ProgressDialog(context);
				progress.setMessage(context.getResources().getString(R.string.dialog_message__processing));
				// The processing dialog must not close on an outside tap while the capture is
				// still running.
				progress.setCanceledOnTouchOutside(false);

				dialog = progress;

				break;
			}

			default:
				dialog = super.onCreateDialog(savedInstanceState);
				break;
		}

		return dialog;
	}
}
