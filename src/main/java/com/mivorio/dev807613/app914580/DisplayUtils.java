package com.mivorio.dev807613.app914580;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static boolean isTablet(Context context) {
        // Smallest width does not change on rotation, so a tablet stays a tablet in either
        // orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Screen width in pixels with the device held upright, i.e. the shorter side. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A 1080x1920 screen held sideways still gives 1080.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
