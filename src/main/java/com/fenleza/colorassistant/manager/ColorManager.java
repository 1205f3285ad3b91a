package com.fenleza.colorassistant.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.os.Message;

import com.android.a.a.a.d;
import com.android.a.a.a.h;
import com.android.a.a.a.j;
import com.fenleza.colorassistant.config.PublicKeyBuilder;
import com.fenleza.common.util.Logger;

import java.util.ArrayList;

/**
 * All state is static and shared by every instance. The first constructor sets it up and the last
 * release() tears it down, counted by referenceCount.
 */
public class ColorManager
{
	static SharedPreferences prefs = null;
	/**
	 * Guards the static fields here. ColorHandler and the IAB listeners lock on it too.
	 */
	static Object lock = new Object();

	// ref count
	private static int referenceCount = 0;
	private static Context appContext = null;

	// Manger Data
	static ArrayList colors = null;
	static ArrayList colorNames = null;

	// Handler
	static ColorHandler handler = null;

	// Memory Data
	static String colorListText = "";

	static ArrayList listeners = null;

	//app maintainenance
	private static int memoryClass = 16;
	private static int launchCount = 0;
	private static int ukRecorder = 0;
	private static long userTimeRecorder = 0;

	static boolean proLicensed = false;

	/*********************
	 *	IAB
	 *	=====================================================
	 */
	static d iabHelper;
	static j inventoryListener = new InventoryListener();
	private static h purchaseListener = new PurchaseListener();

	/*********************
	 *	Constructor
	 *	=====================================================
	 */
	public ColorManager( Context context )
	{
		synchronized (lock)
		{
			// Only the first live instance creates the worker thread and the lists. Later
			// instances reuse them, and the handler keeps pointing at that first instance.
			if ( referenceCount++ == 0 )
			{
				//Get Application Context
				try
				{
					Logger.logVerbose("CheckPackageName", "context.getApplicationInfo().packageName = " + context.getApplicationInfo().packageName);
					appContext = context.createPackageContext(context.getApplicationInfo().packageName, Context.CONTEXT_INCLUDE_CODE);
				}
				catch (Exception e)
				{
					// Used when a package context for this app cannot be created.
					appContext = context.getApplicationContext();
				}
				//thread
				HandlerThread thread = new HandlerThread("decode image");
				// Starting the thread running
				thread.start();

				// Get a handler that can be used to post to the worker thread
				handler = new ColorHandler( this, thread.getLooper() );
				//Color data and listeners
				colors = new ArrayList();
				colorNames = new ArrayList();
				listeners = new ArrayList();

				// Max memory ( mb )
				memoryClass = ((ActivityManager)appContext.getSystemService( Context.ACTIVITY_SERVICE )).getMemoryClass();
			}
		}
	}

	public void release()
	{
		synchronized (lock)
		{
			Logger.logVerbose( "TAG_ColorManager", "PhotoFancieManager.release()...sReferenceCount = " + referenceCount );

			// reference --
			referenceCount--;

			// Nobody use this, clean model !
			if ( referenceCount == 0 )
			{
				if(colors != null)
					colors.clear();
				if(colorNames != null)
					colorNames.clear();
				if(listeners != null)
					listeners.clear();

				//quit handler thread
				if(handler != null)
				{
					// Quitting the looper ends the worker thread and drops queued messages. After
					// the last release, loadColors, addColor, removeColors and renameColor must
					// not be called until a new first instance exists.
					handler.getLooper().quit();
					handler = null;
				}

				//release IabHelper
				if(iabHelper != null)
				{	iabHelper.a();	}

				iabHelper = null;
			}
		}
	}

	/*********************
	 *	Color Data initialization
	 *	=====================================================
	 */
	public void loadColors()
	{
		// Loading runs on the worker thread. Listeners get onLoaded when it is done.
		handler.sendMessage( Message.obtain( handler, ColorHandler.MSG_INIT_DATA ) );
	}
	/*
	 *	Initialize the Manager's data
	 */
	final void initData()
	{
		Logger.logVerbose( "TAG_ColorManager", "dataInit()..." );
		synchronized (lock)
		{
			// prefs stays null until this runs, so setProLicensed and the saving message cases
			// need loadColors first. Messages queued after it run after it, in order.
			ColorManager.prefs = appContext.getSharedPreferences( "SettingsPref", 0 );
			int rss = ColorManager.prefs.getInt( "rssRecorder", 100 );
			// A stored 101 marks the pro license. Any other value, including the default 100,
			// means not licensed.
			ColorManager.proLicensed = (rss == 101);
		}

		synchronized (lock)
		{
			setupIab();

			//obtain launch count and save back
			launchCount = ( ColorManager.prefs.getInt( "ct", 0 ) )+1;
			SharedPreferences.Editor editor = ColorManager.prefs.edit();
			editor.putInt( "lastVersionCode", 5 );
            editor.putInt( "ct", launchCount );
            editor.commit();

			//obtain ukRecorder
			ukRecorder = ColorManager.prefs.getInt( "ukRecorder", 0 );

			//obtain userTimeRecorder
			userTimeRecorder = ColorManager.prefs.getLong( "userTimeRecorder", 0 );

			//load color list text
			colorListText = ColorManager.prefs.getString( "colorList", "" );

			if( !colorListText.equals( "" ) )
			{
				// split drops the empty piece after the final ";", so "a&#111;b&#222;" yields two
				// entries. Entries are appended to the existing lists, so each loadColors adds the
				// saved colors again.
				String[] colorSet = colorListText.split( ";" );
				for( String cData : colorSet )
				{
					ColorItem colorMeta = new ColorItem( cData );
					colors.add( colorMeta );
					//color names
					colorNames.add( colorMeta.getName() );
				}
			}

			//Notify listeners about loaded color names
			if( listeners != null )
			{
				for( ColorManagerListener c : (ArrayList<ColorManagerListener>) listeners )
				{	c.onLoaded();	}
			}
		}
	}

	public boolean isProLicensed()
	{
		synchronized (lock)
		{
			return proLicensed;
		}
	}
	/**
	 * The preference is written before the in-memory flag. The flag changes even when the commit
	 * returns false.
	 */
	public boolean setProLicensed( boolean licensed )
	{
		boolean done;

		synchronized (lock)
		{
			SharedPreferences.Editor editor = ColorManager.prefs.edit();
			editor.putInt( "rssRecorder", licensed ? 101 : 100 );
			done = editor.commit();
		}

		synchronized (lock)
		{
			ColorManager.proLicensed = licensed;
		}

		return done;
	}

	/*********************
	 *	Add Color
	 *	=====================================================
	 */
	public void addColor( String name, String hex )
	{
		ColorItem meta = new ColorItem( name, hex );
		handler.sendMessage( Message.obtain( handler, ColorHandler.MSG_ADD_COLOR, meta ) );
	}

	/*********************
	 *	Delete color
	 *	=====================================================
	 */
	public void removeColors( ArrayList pending )
	{
		handler.sendMessage( Message.obtain( handler, ColorHandler.MSG_REMOVE_COLORS, pending ) );
	}

	/*********************
	 *	rename color
	 *	=====================================================
	 */
	public void renameColor( int index, String name )
	{
		// index must be a valid position in colors at the time the message runs, not when it is
		// sent.
		handler.sendMessage( Message.obtain( handler, ColorHandler.MSG_RENAME_COLOR, index, 0, name ) );
	}

	/*******************
	 * Utility & Obtain Data
	 *	=====================================================
	 */
	public boolean hasColor( String name )
	{
		synchronized (lock)
		{
			return ( colorNames != null && colorNames.size() > 0 ) ? colorNames.contains( name ) : false;	//if color is null or color collection is empty
		}
	}

	/**
	 * Only the listener last set through this instance is swapped out. Listeners set through other
	 * instances stay registered.
	 */
	private ColorManagerListener selectedListener = null;
	//Listener
	public void setListener( ColorManagerListener pcl )
	{
		synchronized (lock)
		{
			//remove old listener
			if( listeners != null )
			{	listeners.remove( selectedListener );	}

			//add new listener
			if( pcl != null )
			{	listeners.add( pcl );	}

			//refresh listener pointer
			selectedListener = pcl;
		}
	}

	//obtain number of colors managed
	public int getColorCount()
	{
		synchronized (lock)
		{
			return colors != null ? colors.size() : 0;
		}
	}

	//obtain pointer to a color
	public ColorItem getColor( int index )
	{
		synchronized (lock)
		{
			// An index outside 0..getColorCount()-1 throws from ArrayList.get.
			return colors != null ? (ColorItem)colors.get( index ) : null;
		}
	}

	/*******************
	 * Config IabHelper
	 *	=====================================================
	 */
	private void setupIab()
	{
		// compute your public key and store it in base64EncodedPublicKey
		final String base64EncodedPublicKey = new String(PublicKeyBuilder.buildKey());

		// Create the helper, passing it our context and the public key to verify signatures with
		Logger.logDebug( "TAG_ColorManager", "Creating IAB helper." );
		iabHelper = new d( appContext, base64EncodedPublicKey );

		// disable debug logging
		iabHelper.a( false );

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Logger.logDebug( "TAG_ColorManager", "Starting setup." );
		// Setup completes asynchronously. IabSetupListener then starts the inventory query.
		iabHelper.a( new IabSetupListener( this ) );
	}

	public void purchasePro( Activity activity )
	{
		// Any Exception or Error while starting the purchase is caught and ignored.
		try
		{ iabHelper.a( activity, "color_assistant_pro_version_license", 200, purchaseListener ); }
		catch (Exception e)
		{	}
		catch (Error e)
		{	}
	}

	public boolean handleActivityResult( int requestCode, int resultCode, Intent data )
	{
		// iabHelper is assigned in initData, so this needs loadColors to have run.
		return iabHelper.a( requestCode, resultCode, data );
	}
}
