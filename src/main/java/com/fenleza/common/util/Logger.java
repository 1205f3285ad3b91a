/*
 * Thin wrappers over android.util.Log, each one gated by the enabled flag.
 */
package com.fenleza.common.util;

import android.util.Log;

public class Logger {
	
    /**
     * Private and never set elsewhere in this class, so as written every call returns without
     * logging, though callers still build their message strings.
     */
    private static boolean enabled = false;
    
    public static void logVerbose(String tag, String text){
    	if(enabled) {
    	    Log.v(tag, text);
    	}
    }
   
    public static void logDebug(String tag, String text){
    	if(enabled) {
    	    Log.d(tag, text);
    	}
    }
    
    public static void logInfo(String tag, String text){
    	if(enabled) {
    	    Log.i(tag, text);
    	}
    }
    
    public static void logError(String tag, String text){
    	if(enabled) {
    	    Log.e(tag, text);
    	}
    }
    
    public static void logFlow(String text) {
    	if(enabled) {
    		String verbose = "CheckFlow";
    		Log.v(verbose, text);
    	}
    }
    
}
