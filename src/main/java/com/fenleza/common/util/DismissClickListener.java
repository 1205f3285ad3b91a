/*
 * Dialog button handler that only dismisses the dialog, whatever button was pressed.
 */
package com.fenleza.common.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
