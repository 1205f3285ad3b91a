/*
 * Finds apps that can send mail or text, sorts them by application label and exposes them through
 * an AppListAdapter, then launches the chosen app with an explicit intent. Each query replaces the
 * static resolveInfoList, and that same list backs the returned adapter. As a result,
 * getResolveInfo(position) maps an adapter position to its entry for the most recent query only.
 */
package com.fenleza.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.fenleza.colorassistant.R;

import java.util.ArrayList;
import java.util.Collections;

public class ShareIntentUtil {
	
	private static ArrayList resolveInfoList = null;
	
	public static ResolveInfo getResolveInfo(int index) {
		// Returns null until a query has run; an index outside the list throws.
		if(resolveInfoList != null) {
			return (ResolveInfo)resolveInfoList.get(index);
		} else {
			return null;
		}
	}
	
	public static AppListAdapter queryMailApps(Context context) {
		// The package manager's result is copied into a new list before sorting, so the sort works
		// only on this class's own list.
		PackageManager packageManager = context.getPackageManager();
		
		// The recipient comes from a string resource; subject and body are empty because this
		// intent only needs to match handlers of a mailto SENDTO.
		Uri uri = Uri.parse("mailto:"+context.getResources().getString(R.string.mail_address));
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(Intent.EXTRA_SUBJECT, "");
		intent.putExtra(Intent.EXTRA_TEXT, "");
		
		//copy(1)
		resolveInfoList = new ArrayList(packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES));
		
		//sort(2)
		Collections.sort(resolveInfoList, new AppLabelComparator(context));
		
		//make adapter(3)
		return new AppListAdapter(context, resolveInfoList);
	}
	
	public static void sendMailTo(Activity activity, ResolveInfo resolveInfo, String subject, String text) {
		Uri uri = Uri.parse("mailto:"+activity.getResources().getString(R.string.mail_address));
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// Setting the class name sends the intent straight to the picked activity instead of
		// letting the system choose.
		intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
		activity.startActivity(intent);
	}
	
	/**
	 * 
	 * @param context
	 * @return adapter listing the apps that can send text.
	 */
	public static AppListAdapter querySendApps(Context context) {
		PackageManager packageManager = context.getPackageManager();
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/*");
		intent.putExtra(Intent.EXTRA_SUBJECT, "");
		intent.putExtra(Intent.EXTRA_TEXT, "");
		
		//copy(1)
		resolveInfoList = new ArrayList(packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES));
		
		//sort(2)
		Collections.sort(resolveInfoList, new AppLabelComparator(context));
		
		//make adapter(3)
		return new AppListAdapter(context, resolveInfoList);
	}
	
	public static void sendTextTo(Activity activity, ResolveInfo resolveInfo, String subject, String text) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		//target the chosen activity
		intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(intent);
	}
	
	public static boolean isLargeMemoryClass(Context context) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			final ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			// getMemoryClass is in megabytes, so more than 24 counts as large; below API 14 the
			// answer is always false.
			return (am.getMemoryClass() > 24);
		} else {
			return false;
		}
	}
}
