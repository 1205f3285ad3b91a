/*
 * Dialog button listener that closes the dialog and then finishes the activity it was built with,
 * whichever button was pressed.
 */
package com.fenleza.common.util;

import android.app.Activity;
import android.content.DialogInterface;

final class DismissAndFinishListener implements DialogInterface.OnClickListener {
	//the activity (to be finished if needed)
    final Activity activity;

    DismissAndFinishListener(Activity context) {
        activity = context;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //finish
        activity.finish();
    }
}
