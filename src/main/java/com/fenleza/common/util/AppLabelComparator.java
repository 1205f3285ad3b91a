/*
 * Orders ResolveInfo entries by the label of the application that owns each activity, not by the
 * activity's own label.
 */
package com.fenleza.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Comparator;

/**
 * Sorts ResolveInfo entries by their application label.
 */
public class AppLabelComparator implements Comparator {
	//package manager
    private PackageManager pm = null;
    
    public AppLabelComparator(Context context) {
        pm = context.getPackageManager();
    }
    
    @Override
    public int compare(Object arg0, Object arg1) {
        return compareLabels((ResolveInfo) arg0,(ResolveInfo) arg1);
    }

    public int compareLabels(ResolveInfo info1, ResolveInfo info2) {
        String s = pm.getApplicationLabel(info1.activityInfo.applicationInfo).toString();
        String s2 = pm.getApplicationLabel(info2.activityInfo.applicationInfo).toString();

        // String.compareTo is case-sensitive, so "Zebra" sorts before "apple" because 'Z' (90) is
        // below 'a' (97).
        return s.compareTo(s2);
    }
}
