package com.mivorio.dev807613.app914580;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: sets the layout, title and icon color that subclasses give, and shows
 * the Up arrow while their navigation mode is active.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    protected abstract boolean isModeActive();

    protected abstract void applyIconColor(int color);

    public abstract String[] getActivityClasses();

    protected abstract String getActivityTitle();

    protected abstract void setContentLayout();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void reloadAds() {
    }

    protected void setActivityTitle(int resId) {
        setTitle(resId);
    }

    /**
     * The layout is set first so that subclasses can find their views when the icon color is
     * applied.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout();
        setTitle(getActivityTitle());
        applyIconColor(ContextCompat.getColor(this, R.color.icon_color));
        if (isModeActive()) {
            // This is null when the theme has no action bar, and then no Up arrow is shown.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    protected void onRestart() {
        super.onRestart();
        // The screen is back in front, so its ads are loaded again.
        reloadAds();
    }

    /**
     * The mode string is the receiver of equals, so a null mode throws NullPointerException.
     */
    public static class ActivityHelper {
        /** True when the given mode is the app's navigation mode. */
        public boolean isMode(Context context, String mode) {
            return mode.equals(context.getString(R.string.navigation_mode));
        }
    }
}
