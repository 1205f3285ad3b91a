/*
 * Lists the image files of the activity's current folder on the looper passed in, then tells the
 * activity's main handler to display them. Message 0 fills activity.imagePaths from a sorted
 * directory listing. When the folder is not a directory, or its listing returns null, the folder
 * scanner supplies the paths instead. Message 1 is then posted to mainHandler.
 */
package com.fenleza.colorassistant.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenleza.common.util.ComparatorHolder;
import com.fenleza.common.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

class ImageScanHandler extends Handler{
	//Methods
	ImageScanHandler(SingleImagePickerActivity activity, Looper looper){
		super(looper);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		if(!activity.isFinishing()){
			super.handleMessage(msg);
			switch(msg.what){
				case 0:
					// Cleared first, so the null check below can tell whether the listing
					// succeeded.
					activity.imagePaths = null;
					if(activity.folder.isDirectory()){
						File[] files = activity.folder.listFiles(ImageUtil.helper);
						// listFiles returns null when the folder cannot be read. An empty array
						// gives an empty, non-null list, and the scanner is then skipped.
						if(files != null){
							Arrays.sort(files, ComparatorHolder.fallbackComparator);
							activity.imagePaths = new ArrayList<String>();
							for(File file: files){
								activity.imagePaths.add(file.getPath());
							}
						}
					}
					if(activity.imagePaths == null){
						activity.imagePaths = activity.folderScanner.getImagePaths(activity.folderPath);
					}
					// Posted only after imagePaths is assigned, so the receiving handler finds the
					// finished list.
					activity.mainHandler.sendMessage(Message.obtain(activity.mainHandler, 1));
					break;
				default:
					break;
			}
		}
	}
		
	final private SingleImagePickerActivity activity;
}
