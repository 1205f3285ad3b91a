/*
 * Handles the result of the purchase started by ColorManager.purchasePro. When result.c() is true
 * it sets the pro flag and queues its save through ColorHandler. On either outcome it passes
 * result.a() to each listener's onPurchaseResult.
 */
package com.fenleza.colorassistant.manager;

import android.os.Message;

import com.android.a.a.a.h;
import com.android.a.a.a.k;
import com.android.a.a.a.m;
import com.fenleza.common.util.Logger;

import java.util.ArrayList;

//Callback for when a purchase is finished
final class PurchaseListener implements h
{
	@Override
	public void a( k result, m purchase )
	{
		Logger.logDebug( "TAG_ColorManager", "Purchase finished: " + result + ", purchase: " + purchase );

		boolean success = result.c();
		int responseCode = result.a();

		if( success )
		{
			//update flag
			ColorManager.proLicensed = true;
			ColorManager.handler.sendMessage( Message.obtain( ColorManager.handler, ColorHandler.MSG_SAVE_PRO_LICENSED, true ) );
		}

		//Notify listeners
		synchronized (ColorManager.lock)
		{
			if( ColorManager.listeners != null )
			{
				for( ColorManagerListener l : (ArrayList<ColorManagerListener>) ColorManager.listeners )
				{	l.onPurchaseResult( responseCode );	}
			}
		}
	}
}
