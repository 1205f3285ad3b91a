/*
 * Helpers for saving images to external storage. They check the mount state, build a target file
 * path together with its folder, name files after the current time, and build a dialog that ends
 * the activity when no storage is mounted.
 */
package com.fenleza.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;

import com.fenleza.colorassistant.R;
import com.fenleza.common.widget.MessageDialogView;

import java.io.File;
import java.util.Calendar;

public class FileUtil {
	
	public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)) {
        	return true;
        } else {
        	return false;
        }
    }
	
	/**
	 * Returns null when storage isn't mounted. Otherwise only the path and its parent directory
	 * are prepared, not the file. Example: ("/root", "Pics", "shot", 1) gives /root/Pics/shot.png,
	 * and any type other than 1 gives .jpeg.
	 */
	public static File createImageFile(String rootPath, String folderName, String fileName, int imageFormatType) {
		File file = null;
		
        if ( FileUtil.isExternalStorageMounted() ) {
        	String extension = ".jpeg";
			switch( imageFormatType ) {
	    		case 0:{
	    			//JPEG
	    			extension = ".jpeg";
	    			break;
	    		}
	    		case 1:{
	    			//PNG
	    			extension = ".png";
	    			break;
	    		}
	    	}
			
			String filePath = rootPath + File.separator + folderName + File.separator + fileName + extension;
			file = new File(filePath);
			
			//make dir if needed
			File parentDir = file.getParentFile();
			// A plain file at the directory's path is deleted so that mkdirs can create the
			// directory there.
			if( parentDir.isFile() ) {
				parentDir.delete();
			}
			// hasParent also stays false when the directory already existed, so a logged false
			// does not by itself mean failure.
			boolean hasParent = false;
			if(!parentDir.exists()) {
				hasParent = parentDir.mkdirs();
			}
			Logger.logInfo("File", "mkdirs = "+hasParent);
        }
        
		return file;
	}
	
	public static String timestampName() {
		Calendar calendar = Calendar.getInstance();
		// Produces IMG followed by the year, then month, day, hour, minute and second, each as two
		// digits and separated by underscores; MONTH is zero-based, hence the +1.
		return "IMG"
				+calendar.get(Calendar.YEAR)+"_"
				+padTwoDigits(calendar.get(Calendar.MONTH) + 1)+"_"
				+padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH))+"_"
				+padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))+"_"
				+padTwoDigits(calendar.get(Calendar.MINUTE))+"_"
				+padTwoDigits(calendar.get(Calendar.SECOND));
	}
	
	public static String padTwoDigits(int value) {
		String StringValue = "";
		// Only values below 10 are padded, so 7 becomes "07" while 123 stays "123".
		if( value < 10 ) {
			StringValue = "0"+value;
		} else {
			StringValue = ""+value;
		}
		return StringValue;
	}
	
	public static Dialog createNoStorageDialog(Activity context) {
        MessageDialogView messageDialogView = new MessageDialogView(context, 0);
        
        messageDialogView.setTitle(R.string.dialog_title__no_external_storage);
        messageDialogView.setMessage(R.string.dialog_message__insert_sd_card);
        
        // The close button dismisses the dialog and finishes the activity, and any key event on
        // the dialog also finishes it.
        return new AlertDialog.Builder(context)
                                    .setView(messageDialogView)
                                    .setPositiveButton(R.string.close, new DismissAndFinishListener(context))
                                    .setOnKeyListener(new FinishOnKeyListener(context))
                                    .create();
    }
	
}
