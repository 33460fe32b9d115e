/*
 * Drives the Contact34375 screen under Robolectric. Each test gets a fresh activity from start(),
 * reads its views by id, and clicks rows to catch the Intent that the shadow records instead of
 * starting another app. Some tests first make intent resolution strict, so that starts fail, and
 * check the toast the screen shows instead.
 */
package com.mivorio.dev807613.app914580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    private Contact34375 activity;

    @Before
    public void start() {
        // setup() takes the activity through resume, so the layout, title and action bar are in
        // place before each test.
        activity = Robolectric.buildActivity(Contact34375.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        // This is null when nothing was started, as when resolution fails.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void noAppForAnything() {
        // With strict checking, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent, as on a device without such apps.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void showsTheContactWithSeparatorsIconAndTint() {
        assertEquals("Contact us", activity.getTitle().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Example Company", text(R.id.title));
        // Each label is read next to its number; phone2 and phone4 are only checked for being
        // visible.
        assertEquals("555-0100 Work 555-0102 Reception", text(R.id.phone1) + " " + text(R.id.phone1Label) + " "
                + text(R.id.phone3) + " " + text(R.id.phone3Label));
        assertTrue(shown(R.id.phone2Layout) && shown(R.id.phone4Layout));
        assertEquals("info@example.com", text(R.id.email));
        assertEquals("https://www.example.com", text(R.id.website));
        assertEquals("1 Example Street\nSpringfield", text(R.id.addressText));
        assertEquals("We answer every message within a day.", text(R.id.description));
        assertTrue(shown(R.id.phoneSeparator) && shown(R.id.emailSeparator) && shown(R.id.websiteSeparator)
                && shown(R.id.descriptionSeparator));
        // Only the first visible phone row shows its icon.
        assertTrue(shown(R.id.phone1Icon));
        assertTrue(!shown(R.id.phone2Icon) && !shown(R.id.phone3Icon) && !shown(R.id.phone4Icon));
        int color = ContextCompat.getColor(activity, R.color.icon_color);
        // The address icon is tinted with icon_color in SRC_IN mode, the color that the base class
        // passes to applyIconColor.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN),
                ((ImageView) activity.findViewById(R.id.addressIcon)).getColorFilter());
    }

    @Test
    public void rowsStartTheirApps() {
        Intent dial = tap(R.id.phone2Layout);
        // The second row dials its own number, 555-0101, not the first row's.
        assertEquals(Intent.ACTION_DIAL + " tel:555-0101", dial.getAction() + " " + dial.getData());
        Intent email = tap(R.id.emailLayout);
        assertEquals(Intent.ACTION_SENDTO + " mailto:info@example.com", email.getAction() + " " + email.getData());
        Intent web = tap(R.id.websiteLayout);
        assertEquals(Intent.ACTION_VIEW + " https://www.example.com", web.getAction() + " " + web.getData());
        // No coordinates are set, so the map searches the address text.
        Intent map = tap(R.id.addressLayout);
        // Uri.encode turns each space into %20 and the line break into %0A, so "1 Example
        // Street\nSpringfield" becomes the query shown.
        assertEquals("geo:0,0?q=1%20Example%20Street%0ASpringfield", map.getDataString());
    }

    @Test
    public void websiteWithNoAppShowsAToast() {
        noAppForAnything();
        // This is null because the start threw; the screen shows this toast instead.
        assertNull(tap(R.id.websiteLayout));
        assertEquals(activity.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addContactSendsThreePhonesWithTheirTypes() {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add_contact));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        // The company extra carries the screen title, not the Example Company heading.
        assertEquals("Contact us", intent.getStringExtra("company"));
        assertEquals("555-0100", intent.getStringExtra("phone"));
        // The Work label of phone1 is sent as 3, and the second number goes as type 2.
        assertEquals(3, intent.getIntExtra("phone_type", 0));
        assertEquals(2, intent.getIntExtra("secondary_phone_type", 0));
        // A label that is none of the four travels as text, and the fourth number is dropped.
        assertEquals("Reception", intent.getStringExtra("tertiary_phone_type"));
        // The tertiary slot takes phone3, so only phones 1 to 3 fit.
        assertEquals("555-0102", intent.getStringExtra("tertiary_phone"));
        // The email and the postal address are both sent as type 2.
        assertEquals(2, intent.getIntExtra("email_type", 0));
        assertEquals("1 Example Street\nSpringfield", intent.getStringExtra("postal"));
        assertEquals(2, intent.getIntExtra("postal_type", 0));
    }

    @Test
    public void addContactWithNoContactsAppShowsAToast() {
        noAppForAnything();
        // Resolution is strict here too, so the insert fails to start and a toast takes its place.
        shadowOf(activity).clickMenuItem(R.id.add_contact);
        assertEquals(activity.getString(R.string.contacts_app_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fillsTheAdSlot() {
        // AdManager.loadContentAd empties the slot and then adds one view, so the count stays at
        // one however often it runs.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.contentAdLayout)).getChildCount());
    }
}
