package com.fenleza.colorassistant.manager;

import android.util.Log;

import com.android.a.a.a.i;
import com.android.a.a.a.k;
import com.fenleza.common.util.Logger;

/**
 * On success it starts the inventory query. On failure it only logs, so proLicensed keeps the
 * value loaded from preferences.
 */
class IabSetupListener implements i
{
	final ColorManager manager;

	IabSetupListener( ColorManager m )
	{
		manager = m;
	}

	@Override
	public void a( k result )
	{
		Logger.logDebug( "TAG_ColorManager", "Setup finished." );

		if ( !result.c() )
		{
			// Oh noes, there was a problem.
			Logger.logVerbose( "CheckIabHelper", "sIabHelper setup fail..." + result );
			return;
		}

		// IAB is fully set up. Now, let's get an inventory of stuff we own.
		Log.d( "TAG_ColorManager", "Setup successful. Querying inventory." );
		// iabHelper and inventoryListener are static fields read through the instance.
		manager.iabHelper.a( manager.inventoryListener );
	}
}
