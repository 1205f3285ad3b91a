/*
 * Dialog key listener that finishes the activity on any key event, down or up. It returns false so
 * the dialog still handles the key itself.
 */
package com.fenleza.common.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

final class FinishOnKeyListener implements DialogInterface.OnKeyListener {
	//the activity (to be finished if needed)
	final Activity activity;

	FinishOnKeyListener(Activity context) {
        activity = context;
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        activity.finish();
        return false;
    }
}
