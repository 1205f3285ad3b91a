/*
 * Runs the color list's changes on the looper it is given, which ColorManager takes from its own
 * HandlerThread, so queued add, remove and rename requests are applied one at a time. Each change
 * updates the shared static lists and the serialized colorListText, writes that text to the
 * "colorList" preference, then reports the commit result to every registered ColorManagerListener,
 * taking ColorManager.lock separately for each step. MSG_INIT_DATA and MSG_SAVE_PRO_LICENSED hand
 * the work back to the manager.
 */
package com.fenleza.colorassistant.manager;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

class ColorHandler extends Handler
{
	//Message id
	public final static int MSG_INIT_DATA = 0;
	public final static int MSG_ADD_COLOR = 1;
	public final static int MSG_REMOVE_COLORS = 2;
	public final static int MSG_RENAME_COLOR = 3;
	public final static int MSG_SAVE_PRO_LICENSED = 5;
	//parent
	final ColorManager manager;

	/*
	 * Handler Messages
	 * ================================================================
	 */
	public ColorHandler( ColorManager cm, Looper looper )
	{
		super( looper );
		manager = cm;
	}

	@Override
	public void handleMessage( Message msg )
	{
		super.handleMessage( msg );

		switch ( msg.what )
		{
			case MSG_INIT_DATA:
			{
				manager.initData();
				break;
			}
			case MSG_ADD_COLOR:
			{
				boolean done = false;

				//save to colors
				synchronized (ColorManager.lock)
				{
					ColorItem color = (ColorItem)msg.obj;

					// colors, colorNames and colorListText stay parallel: the item, its name and
					// its "name&hex;" form are appended in the same order.
					ColorManager.colors.add( color );
					ColorManager.colorNames.add( color.getName() );
					//color config data
					ColorManager.colorListText += color.toString();
				}

				//Save color data
				synchronized (ColorManager.lock)
				{
					SharedPreferences.Editor editor = ColorManager.prefs.edit();
					editor.putString( "colorList", ColorManager.colorListText );
					// done is commit's result and is what listeners receive; a failed write still
					// leaves the in-memory add in place.
					done = editor.commit();
				}

				//Notify listener
				synchronized (ColorManager.lock)
				{
					if( ColorManager.listeners != null )
					{
						for( ColorManagerListener c : (ArrayList<ColorManagerListener>) ColorManager.listeners )
						{	c.onColorAdded( done );	}
					}
				}
				break;
			}
			case MSG_REMOVE_COLORS:
			{
				boolean done = false;

				synchronized (ColorManager.lock)
				{
					/*
					 * 1, delete related data from 3 arrays and color config string
					 */
					ArrayList toDelete=new ArrayList();

					//Remove related data
					ArrayList<Integer> pending = (ArrayList<Integer>)msg.obj;
					// Each index refers to positions before this message. Items are collected here
					// and removed only after the loop, so earlier removals cannot shift later
					// indices.
					for(Integer i:pending)
					{
						//get data according to it
						ColorItem color = (ColorItem)ColorManager.colors.get(i);

						//delete from name collection
						ColorManager.colorNames.remove( color.getName() );

						//delete from color config string
						String config = color.toString();
						// The ";" prefix matches whole entries only, so "Red&#FF0000;" is not
						// found inside "DarkRed&#FF0000;". Example: in
						// "Red&#FF0000;Blue&#0000FF;", removing Blue finds the preceding ";" at
						// 12, which is where Blue starts in the unprefixed text, leaving
						// "Red&#FF0000;".
						int at = (";" + ColorManager.colorListText).indexOf(";" + config);
						if(at==0)
							ColorManager.colorListText = ColorManager.colorListText.substring(config.length());
						else
							ColorManager.colorListText = ColorManager.colorListText.substring(0, at) + ColorManager.colorListText.substring(at+ config.length());

						//remove from collection
						toDelete.add( color );
					}

					//clean from colors
					for( ColorItem c:(ArrayList<ColorItem>)toDelete )
					{
						// ColorItem keeps Object's equals, so this removes exactly the instances
						// collected above.
						ColorManager.colors.remove(c);
					}
					// Empties the list the caller passed to removeColors.
					pending.clear();
				}

				//Save color data
				synchronized (ColorManager.lock)
				{
					SharedPreferences.Editor editor = ColorManager.prefs.edit();
					editor.putString( "colorList", ColorManager.colorListText );
					done = editor.commit();
				}

				//Notify listener if necessary
				synchronized (ColorManager.lock)
				{
					if( ColorManager.listeners != null )
					{
						for( ColorManagerListener c : (ArrayList<ColorManagerListener>) ColorManager.listeners )
						{	c.onColorRemoved( done );	}
					}
				}

				break;
			}
			case MSG_RENAME_COLOR:
			{
				boolean done = false;

				// renameColor puts the index in arg1 and the new name in obj. The old serialized
				// form is read before setName so it can still be found in colorListText.
				synchronized (ColorManager.lock)
				{
					//new name
					String name = (String)msg.obj;

					//get data according to it
					ColorItem color = (ColorItem)ColorManager.colors.get( msg.arg1 );

					//old config
					String config = color.toString();

					//delete from name collection
					ColorManager.colorNames.remove( color.getName() );

					//push new name to name collection
					ColorManager.colorNames.add( new String( name ) );

					//save new name to data
					color.setName( name );

					//new config
					String newConfig = color.toString();

					//save to config text
					int at = (";" + ColorManager.colorListText).indexOf(";" + config);
					// This uses the same ";"-prefixed search as removal, but splices newConfig
					// into the old entry's place, so the saved order is kept.
					if(at==0)
						ColorManager.colorListText = newConfig+ColorManager.colorListText.substring(config.length());
					else
						ColorManager.colorListText = ColorManager.colorListText.substring(0, at) + newConfig + ColorManager.colorListText.substring(at+ config.length());
				}

				//Save color data
				synchronized (ColorManager.lock)
				{
					SharedPreferences.Editor editor = ColorManager.prefs.edit();
					editor.putString( "colorList", ColorManager.colorListText );
					done = editor.commit();
				}

				//Notify listener if necessary
				synchronized (ColorManager.lock)
				{
					if( ColorManager.listeners != null )
					{
						for( ColorManagerListener c : (ArrayList<ColorManagerListener>) ColorManager.listeners )
						{	c.onColorRenamed( done );	}
					}
				}
				break;
			}
			case MSG_SAVE_PRO_LICENSED:
			{
				if( msg.obj != null )
				{
					// setProLicensed stores this as the "rssRecorder" preference (101 or 100) and
					// updates the in-memory flag.
					boolean licensed = (Boolean)msg.obj;
					manager.setProLicensed( licensed );
				}
				break;
			}
		}
	}
}
