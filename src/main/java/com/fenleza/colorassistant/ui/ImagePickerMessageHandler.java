/*
 * Dispatches numbered messages to SingleImagePickerActivity on the looper of the thread that
 * creates it. Code 0 loads the folder list, 1 shows the image grid and 3 finishes the activity.
 * Any other code is ignored.
 */
package com.fenleza.colorassistant.ui;

import android.os.Handler;
import android.os.Message;

import com.fenleza.common.util.Logger;

class ImagePickerMessageHandler extends Handler{
	//Methods
	public ImagePickerMessageHandler(SingleImagePickerActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg){
		// Messages that arrive once the activity is finishing are dropped.
		if(!activity.isFinishing()){
		    super.handleMessage(msg);
			switch (msg.what) {
			    
			    case 0:
			    	Logger.logFlow("ON_IMAGE_QUERIED...");
			    	activity.loadFolderList();
			    	break;
			    
			    case 1:
			    	activity.showImageGrid();
			        break;
			    
				case 3:
					activity.finish();
					break;
			}
		}
	}
	
	//Widget ref
	private SingleImagePickerActivity activity = null;
}
