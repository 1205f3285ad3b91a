/*
 * Turns numbered messages into UI updates on HomeActivity, on the looper of the thread that builds
 * it, since the no-argument Handler constructor binds to that thread. Codes 0 and 1 hide the
 * current dialog fragment, and 0 also refreshes the ad. Code 2 carries a purchase response code in
 * msg.obj, and only response 0 refreshes the ad and the menu list. Code 3 refreshes the ad and the
 * menu without touching any dialog.
 */
package com.fenleza.colorassistant.ui;

import android.os.Handler;
import android.os.Message;

import com.fenleza.common.util.Logger;

class BillingMessageHandler extends Handler{
	//Methods
	BillingMessageHandler(HomeActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg){
		// Messages that arrive once the activity has begun finishing are dropped, so no dialog or
		// adapter is touched on a closing screen.
		if(!activity.isFinishing()){
		    super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					activity.hideDialogFragment();
					activity.refreshAd();
	                break;
				case 1:
					activity.hideDialogFragment();
					if((Boolean)msg.obj){
					}
	                break;
				case 2:
					Logger.logVerbose("CheckResult", "ON_IAB_PURCHASE_FINISHED, msg.obj = " + msg.obj);
					activity.hideDialogFragment();
					if(msg.obj != null){
						// msg.obj must hold an Integer here, because the unboxing cast throws
						// ClassCastException for any other type.
						int response = (int)msg.obj;
						Logger.logVerbose("CheckResult", "response = " + response);
						// Every response other than 0, listed or not, is only logged or ignored.
						switch(response){
							case 0:
								Logger.logVerbose("CheckResult", "IabHelper.BILLING_RESPONSE_RESULT_OK");
								activity.refreshAd();
								// The menu adapter may be null until the drop-down menu first
								// builds it, hence the check.
								if(activity.menuAdapter != null) activity.menuAdapter.notifyDataSetChanged();
								break;
							case 1:
								Logger.logVerbose("CheckResult", "IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED");
								break;
							case 3:
								Logger.logVerbose("CheckResult", "IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE");
								break;
							case 4:
								Logger.logVerbose("CheckResult", "IabHelper.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE");
								break;
							case 5:
								Logger.logVerbose("CheckResult", "IabHelper.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR");
								break;
							case 6:
								Logger.logVerbose("CheckResult", "IabHelper.BILLING_RESPONSE_RESULT_ERROR");
								break;
							case 7:
								Logger.logVerbose("CheckResult", "IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED");
								break;
							case 8:
								Logger.logVerbose("CheckResult", "IabHelper.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED");
								break;
						}
					}
					break;
				case 3:
					activity.refreshAd();
					if(activity.menuAdapter != null) activity.menuAdapter.notifyDataSetChanged();
					break;
			}
		}
	}
		
		
	final private HomeActivity activity;
}
