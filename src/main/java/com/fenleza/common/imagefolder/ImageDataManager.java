/*
 * Builds a per-folder index of the device's images from the media store and shares it through
 * static fields. initData either reuses the shared index, calling the listener at once on the
 * caller's thread, or starts a background HandlerThread whose ImageDataHandler runs queryImages
 * and then the listener on that thread. The getters read the shared list and map under sLock and
 * expect a load to have finished. release stops this instance's thread, and the last live
 * manager's release discards the shared data so a later initData queries again.
 */
package com.fenleza.common.imagefolder;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;

import com.fenleza.common.util.Logger;
import com.fenleza.common.widget.ImageFolderSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Static folder and path data is shared by every instance; sReferenceCount tracks live managers so
 * the last release() drops the shared data.
 */
public class ImageDataManager{
    /**
     * Guards the static list and map between the loader thread and the readers.
     */
    private static Object sLock = new Object();

    //for image folder
	private static ArrayList sImageFolderSetList = null;
	/**
	 * Maps a parent directory path to the image paths found in it; the keys are the same paths
	 * passed to each ImageFolderSet.
	 */
	private static HashMap sImagePathMap = null;

    //listener
	ImageDataListener mListener = null;

	//Handlers
    private ImageDataHandler mNonUiHandler = null;
    	
    //Reference count of managers
    private static int sReferenceCount = 0;
	
    public ImageDataManager(ImageDataListener listener) {
    	Logger.logVerbose("ImgMng", "ImgDataManager() start!!...sReferenceCount = "+sReferenceCount);
    	
    	// The first manager created after all were released resets the shared data, so its
    	// initData runs a fresh query.
    	if( sReferenceCount++ == 0 ) {
    		//initialize static reference as 'null'
    		sImageFolderSetList = null;
    		sImagePathMap = null;
    	}
    	
    	mListener = listener;
    	
    	Logger.logVerbose("ImgMng", "ImgDataManager() end!!...sReferenceCount = "+sReferenceCount);
    }
	    
    public void initData(Context context) {
    	Logger.logVerbose("ImgMng", "dataInit()...(sImageFolderSetList == null) ? "+(sImageFolderSetList == null));
	    	// A null list means nothing has been loaded since the last full release; an empty
	    	// non-null list means a query ran and found no folders.
	    	if( sImageFolderSetList == null ) {
	    		//hand over to non ui thread
		    	HandlerThread thread = new HandlerThread("ImgDataManager");
		    	thread.start();
		        mNonUiHandler = new ImageDataHandler(this, thread.getLooper());
	    		// The Context travels in msg.obj and is used on the background thread, and the
	    		// listener is then called from that thread, not the caller's.
	    		mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, ImageDataHandler.MSG_DATA_INIT, context));
	    	} else {
	    		//only Listener callback
	    		if(mListener != null) {
	        		mListener.onDataLoaded();
	        	}
		    }
    }
    
    final void queryImages(Context context) {
    	// query list of image path
        ContentResolver contentResolver = context.getContentResolver();
        
        String[] projection = new String[] {
        		MediaStore.Images.Media.DATA,
        };
		// Only the file path column is read, with no selection or sort order, so paths arrive in
		// whatever order the provider returns.
		Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		Logger.logVerbose("CheckQuery", "cursor = "+cursor);
		
		ArrayList dataList = new ArrayList();
		if(cursor != null ) {
			Logger.logVerbose("CheckQuery", "cursor.getCount() = "+cursor.getCount());
			if (cursor.getCount() != 0 ) {
				// An exception part way through keeps the paths read so far instead of failing the
				// whole load.
				try {
					while ( cursor.moveToNext() ) {
						String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
	    	            dataList.add(path);
	    	        }
				} catch (Exception e) {
					Logger.logVerbose("CheckQuery", "e = "+e);
				}
			}
			cursor.close();
		}
		Logger.logVerbose("CheckQuery", "dataList.size() = "+dataList.size()+", dataList = "+dataList);
		
		//manage folder in which there is a image file
		synchronized (sLock) {
			ArrayList existedFolderPathList = new ArrayList();
			// Both containers are emptied before the scan, so a repeated query never duplicates
			// folders or paths.
			if(sImageFolderSetList == null) {
				sImageFolderSetList = new ArrayList();
			} else {
				sImageFolderSetList.clear();
			}
			if(sImagePathMap == null) {
				sImagePathMap = new HashMap();
			} else {
				sImagePathMap.clear();
			}
			
			if(dataList.size() > 0) {
				//walk from the last entry, so the first path met in a folder becomes its representative
				for(int i = dataList.size() - 1; i >= 0; i--) {
					String dataPath = (String)dataList.get(i);
					if(dataPath != null) {
						//specify an existed folder
						File file = new File(dataPath);
						File parentFile = file.getParentFile();
						// A path whose parent directory is not on disk is skipped, so a stale
						// media store row produces no folder.
						if(parentFile != null && parentFile.isDirectory()) {
							String parentFilePath = parentFile.getPath();
							if(!existedFolderPathList.contains(parentFilePath)) {
								existedFolderPathList.add(parentFilePath);
								//create folder set!!
			        			ImageFolderSet folderSet = new ImageFolderSet(parentFile.getName(), parentFilePath, dataPath);
			        			sImageFolderSetList.add(folderSet);
			        			sImagePathMap.put(parentFilePath, new ArrayList());
							}
			        		// Example: cursor order /a/x.jpg, /a/y.jpg, /b/z.jpg creates /b first,
			        		// then /a with y.jpg, and the map ends with /a → [y.jpg, x.jpg], in
			        		// reverse cursor order.
			        		ArrayList pathList = (ArrayList)sImagePathMap.get(parentFilePath);
			        		pathList.add(dataPath);
						}
					}
				}
				// The order getFolder sees comes from ImageFolderSet.DEFAULT_INSTANCE, not from
				// the scan order.
				if(sImageFolderSetList.size()> 1) Collections.sort(sImageFolderSetList, ImageFolderSet.DEFAULT_INSTANCE);
			}
		}//end synchronized
    }
    
    public int getFolderCount() {
    	synchronized (sLock) {
    		if(sImageFolderSetList != null) {
    			return sImageFolderSetList.size();
    		} else {
    			// -1 means not loaded yet, which differs from 0, a finished scan that found no
    			// folders.
    			return -1;
    		}
    	}
    }
    
    public ImageFolderSet getFolder(int position) {
    	synchronized (sLock) {
    		// Needs loaded data: before that the list is null and this throws
    		// NullPointerException, and position must be below getFolderCount().
    		return (ImageFolderSet)sImageFolderSetList.get(position);
    	}
    }
    
    public ArrayList getImagePaths(String folderPath) {
    	synchronized (sLock) {
    		// Returns the map's own list, not a copy, or null for an unknown folder path; before
    		// loading, the map itself is null and this throws.
    		return (ArrayList)sImagePathMap.get(folderPath);
    	}
    }
	
    public void release() {
    	Logger.logVerbose("ImgMng", "release() start!!...sReferenceCount = "+sReferenceCount);
    	
    	//destroy Handler
    	Logger.logVerbose("ImgMng", "mNonUiHandler = "+mNonUiHandler);
    	if(mNonUiHandler != null) {
    		if(mNonUiHandler.getLooper() != null) {
    			// Quitting the looper ends this manager's background thread, and any messages
    			// still pending there are dropped.
    			mNonUiHandler.getLooper().quit();
    		}
    		mNonUiHandler = null;
    	}
    	
    	synchronized (sLock) {
	    	sReferenceCount--;
	    	// Only the last release clears the shared data, so other live managers keep reading
	    	// it.
	    	if( sReferenceCount == 0 ) {
	    		if(sImageFolderSetList != null) {
	    			sImageFolderSetList.clear();
	    			sImageFolderSetList = null;
	    		}
	    		if(sImagePathMap != null) {
	    			sImagePathMap.clear();
	    			sImagePathMap = null;
	    		}
	    	}
    	}//end synchronized
    	
    	Logger.logVerbose("ImgMng", "release()...end!! sReferenceCount = "+sReferenceCount);
    }
}
