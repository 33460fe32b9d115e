package com.mivorio.dev807613.app914580;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;

/** The app's settings, read from resources, and the options items that every screen shares. */
public final class AppConfig {
    private AppConfig() {
    }

    /**
     * The mode is an integer resource, so it can differ by resource qualifier.
     */
    public static int getAdMode(Context context) {
        return context.getResources().getInteger(R.integer.ad_mode);
    }

    /** Up finishes the screen; any other item is left to the caller. */
    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        // False leaves the item to the caller or to the framework.
        return false;
    }
}
