/*
 * Reconciles the pro flag with the inventory result that IabSetupListener asks for after setup.
 * When result.d() is true it only logs. Otherwise, if the inventory reports the pro product and
 * the flag is still false, it sets ColorManager.proLicensed at once, queues MSG_SAVE_PRO_LICENSED
 * so ColorHandler saves it on its thread, and tells every listener. This code never clears a true
 * flag.
 */
package com.fenleza.colorassistant.manager;

import android.os.Message;

import com.android.a.a.a.j;
import com.android.a.a.a.k;
import com.android.a.a.a.l;
import com.fenleza.common.util.Logger;

import java.util.ArrayList;

/*
 * 	Common Listeners
 *	============================================================
 */
//Listener that's called when we finish querying the items and subscriptions we own
final class InventoryListener implements j
{
	@Override
	public void a( k result, l inventory )
	{
		Logger.logDebug( "CheckIabHelper", "Query inventory finished." );

		// Is it a failure?
		if ( result.d() )
		{
			Logger.logVerbose( "CheckIabHelper", "Failed to query inventory: " + result );
			return;
		}

		Logger.logDebug( "CheckIabHelper", "Query inventory was successful." );

		//check product purchase status
		boolean purchaseStatus = inventory.a( "color_assistant_pro_version_license" );
		Logger.logDebug( "CheckIabHelper", "sHasProLicensePurchased = " + ColorManager.proLicensed + ", User is " + (purchaseStatus ? "ProVersion" : "NOT ProVersion") );

		// Only a change from false to true acts, so a repeat query that finds the same purchase
		// sends no second save or notification.
		if( !ColorManager.proLicensed && purchaseStatus )
		{
			ColorManager.proLicensed = true;

			//Save configuration
			ColorManager.handler.sendMessage( Message.obtain( ColorManager.handler, ColorHandler.MSG_SAVE_PRO_LICENSED, purchaseStatus ) );

			//Notify listeners
            synchronized (ColorManager.lock)
			{
                if( ColorManager.listeners != null )
                {
                    for( ColorManagerListener l : (ArrayList<ColorManagerListener>) ColorManager.listeners )
                    {   l.onProStatusChanged(true);   }
                }
            }
		}
	}
}
