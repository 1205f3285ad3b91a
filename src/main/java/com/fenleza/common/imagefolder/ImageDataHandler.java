/*
 * Runs image loading on whatever looper it is built with. For MSG_DATA_INIT it treats msg.obj as a
 * Context, has the manager query images, then calls the manager's listener on that same thread.
 * Messages with any other what value do nothing.
 */
package com.fenleza.common.imagefolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * This handler do all work related to image data.
 */
class ImageDataHandler extends Handler{
	
	//message params
	static final int MSG_DATA_INIT  = 100;
	
	//manager
	final ImageDataManager manager;
	
	/**
	 * constructor
	 */
	public ImageDataHandler(ImageDataManager manager, @SuppressWarnings("hiding") Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	@SuppressWarnings("boxing")
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch( msg.what ) {
			case MSG_DATA_INIT:{
				manager.queryImages((Context)msg.obj);
				
	    		//callback
		        if(manager.mListener != null) {
		    		manager.mListener.onDataLoaded();
		    	}
				break;
			}
		}
	}
}
