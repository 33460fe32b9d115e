/*
 * Base for dashboard screens whose subclasses decide whether the action bar is hidden and whether
 * a content ad is loaded. On create it either hides the action bar or finds this screen's position
 * in the configured screen list, then tells AdManager a dashboard was created. Its menu adds a
 * share item after the inflated dashboard items; a selection goes to sharing, then to AppConfig,
 * then to the base class.
 */
package com.mivorio.dev807613.app914580;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class DashboardActivity extends MivorioRecyclerActivity {
    /**
     * Position of this class in getActivityClasses, or -1 when not found or not yet computed; it
     * is only computed while the action bar is shown.
     */
    int activityIndex = -1;
    private ImageView headerImage;

    protected abstract boolean shouldHideActionBar();

    protected abstract boolean shouldShowAds();

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (shouldHideActionBar()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } else if (this.activityIndex == -1) {
            // Entries are class names relative to the package. Example: package com.x with entries
            // Home and News makes com.x.News index 1.
            String[] classNames = getActivityClasses();
            String activityName = getClass().getName();
            String packageName = getPackageName() + ".";
            int length = classNames.length;
            int i = 0;
            while (i < length) {
                if (activityName.equals(packageName + classNames[i])) {
                    break;
                }
                i++;
            }
            // The loop ends with i equal to length when nothing matched, which becomes -1.
            if (i >= length) {
                i = -1;
            }
            this.activityIndex = i;
        }
        if (shouldShowAds()) {
            AdManager.loadContentAd(this, (LinearLayout) findViewById(R.id.contentAdLayout));
        }
        // Called on every create, whether or not ads are shown.
        AdManager.onDashboardCreated();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (inflater != null) {
            inflater.inflate(R.menu.dashboard_options_menu, menu);
        }
        // The share item is added in code after the inflated menu, so it appears after the XML
        // items, and always shows in the bar.
        MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
        if (shareItem != null) {
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            shareItem.setIcon(R.drawable.ic_share_black_24dp);
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected void onDestroy() {
        super.onDestroy();
        if (this.headerImage != null) {
            this.headerImage.setImageDrawable(null);
            this.headerImage.setBackgroundDrawable(null);
            this.headerImage = null;
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            startActivity(IntentUtils.createShareIntent(this));
            return true;
        } else if (AppConfig.handleOptionsItem(this, item)) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }
}
