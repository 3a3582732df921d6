// Stand-in for the PlaceHolderView library class Utils.
package com.mindorks.placeholderview;

import android.content.Context;

public class Utils {

    static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
