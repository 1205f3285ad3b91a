/*
 * Dialog button handler that clears the cache through CacheCleaner with the stored Context,
 * whatever button was pressed, then dismisses the dialog.
 */
package com.fenleza.common.util;

import android.content.Context;
import android.content.DialogInterface;

final class CacheClearClickListener implements DialogInterface.OnClickListener {
	final Context context;
	CacheClearClickListener(Context context){
		this.context = context;
	}
	@Override public void onClick(DialogInterface dialog, int which) {
		CacheCleaner.clearCache(context);
		dialog.dismiss();
	}
}
