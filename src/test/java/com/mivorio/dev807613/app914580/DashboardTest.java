/*
 * Launches the dashboard the way the launcher would, then checks its grid, options menu, column
 * count per screen size and ad slot. launch() looks up the package's launch intent, so each test
 * also proves that the manifest points at Dashboard. The Config qualifiers set the screen size and
 * orientation per test, and the grid's span count is read back from its GridLayoutManager.
 */
package com.mivorio.dev807613.app914580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Starts the launcher activity that the manifest names. */
    static Dashboard launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent is resolved from the manifest's launcher entry; asserting its class catches a
        // manifest that launches another screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Dashboard.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Dashboard.class, intent).setup().get();
    }

    private static RecyclerView grid(Dashboard dashboard) {
        return (RecyclerView) dashboard.findViewById(R.id.recyclerView);
    }

    private static int columns(Dashboard dashboard) {
        return ((GridLayoutManager) grid(dashboard).getLayoutManager()).getSpanCount();
    }

    @Test
    public void launcherListsTheScreensAndATapStartsOne() {
        Dashboard dashboard = launch();
        // This is the first entry of activity_000_classes, shown by its manifest label.
        TextView entry = (TextView) grid(dashboard).getChildAt(0);
        assertEquals("Contact us", entry.getText().toString());
        entry.performClick();
        assertEquals(Contact34375.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListedNameMissingFromTheManifestShowsAsItIs() {
        Context context = RuntimeEnvironment.getApplication();
        // With the activity removed, getActivityInfo throws NameNotFoundException, so the adapter
        // falls back to the raw array entry.
        shadowOf(context.getPackageManager()).removeActivity(new ComponentName(context, Contact34375.class));
        assertEquals("Contact34375", ((TextView) grid(launch()).getChildAt(0)).getText().toString());
    }

    @Test
    public void keepsTheActionBarAndIsNotInTheClassList() {
        Dashboard dashboard = launch();
        // shouldHideActionBar returns false, so the bar stays shown.
        assertTrue(dashboard.getSupportActionBar().isShowing());
        // The expected value is -1, as Dashboard is not among activity_000_classes.
        assertEquals(-1, dashboard.activityIndex);
    }

    @Test
    public void shareIsTheLastActionAndOtherItemsGoToAppConfig() {
        Dashboard dashboard = launch();
        MenuBuilder menu = new MenuBuilder(dashboard);
        // A fresh MenuBuilder lets the test inspect the inflated items directly.
        dashboard.onCreateOptionsMenu(menu);
        MenuItemImpl share = (MenuItemImpl) menu.getItem(menu.size() - 1);
        assertEquals(R.id.share, share.getItemId());
        // requiresActionButton holds only for items that must always show in the bar.
        assertTrue(share.requiresActionButton());
        assertNotNull(share.getIcon());

        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.share));
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // createShareIntent appends the package name to the store link, so the text ends with it.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(dashboard.getPackageName()));

        // Up goes to AppConfig.handleOptionsItem, which finishes the activity and returns true,
        // even though the dashboard shows no Up arrow.
        assertTrue(shadowOf(dashboard).clickMenuItem(android.R.id.home));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void phoneKeepsTheGivenColumnCount() {
        // The smallest width, 360dp, is below the 600dp tablet threshold of DisplayUtils.isTablet,
        // and the count stays 3.
        assertEquals(3, columns(launch()));
    }

    @Test
    @Config(qualifiers = "w1920dp-h1200dp-land-mdpi")
    public void tabletInLandscapeGainsColumnsOnceLaidOut() {
        Dashboard dashboard = launch();
        // A smallest width of 1200dp makes this a tablet, and mdpi keeps one pixel per dp.
        assertEquals(5, columns(dashboard));
        // The layout listener ran once and removed itself.
        grid(dashboard).getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(5, columns(dashboard));
    }

    @Test
    @Config(qualifiers = "w1200dp-h1920dp-port-mdpi")
    public void tabletUprightKeepsTheBaseCount() {
        // This is a tablet too, but upright, and here only landscape gains columns.
        assertEquals(3, columns(launch()));
    }

    @Test
    public void fillsTheAdSlot() {
        // The dashboard also loads a content ad into its slot.
        assertEquals(1, ((LinearLayout) launch().findViewById(R.id.contentAdLayout)).getChildCount());
    }
}
