package com.mivorio.dev807613.app914580;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network, which cannot be had here: no ad SDK and no network. It fills an ad
 * slot with a plain "Ad" placeholder so that the screens' ad code runs.
 */
public final class AdManager {
    private AdManager() {
    }

    public static void loadContentAd(Activity activity, LinearLayout layout) {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        layout.addView(placeholder);
    }

    public static void onDashboardCreated() {
    }
}
