/*
 * Shows a contact screen filled from string resources: up to four phone numbers, an email, a
 * website, an HTML address and an HTML description, where each row is made visible only when its
 * string is non-empty. Tapping a row hands its value to IntentUtils to dial, write an email, open
 * the URL or show the address or coordinates on a map. Separators are turned on only between
 * sections that both have content. The add-contact menu item builds an insert intent for the
 * contacts app from the same resources, mapping phone labels to contact phone types.
 */
package com.mivorio.dev807613.app914580;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Contact34375 extends MivorioActivity {
    /**
     * Static, so one helper is shared by every instance of this screen.
     */
    private static MivorioActivity.ActivityHelper activityHelper = new MivorioActivity.ActivityHelper();
    /**
     * Set when the options menu is inflated; null until then.
     */
    private MenuItem addContactItem;
    /**
     * -1 marks the ad mode as not yet read; onCreate loads it from AppConfig only while it is
     * still -1.
     */
    int adMode = -1;
    private int lastIndex = -1;

    /**
     * Steps through the insert intent's three phone extra keys: empty gives phone, then
     * secondary_phone, then tertiary_phone; tertiary_phone or any other key stays on
     * tertiary_phone, so a fourth number would overwrite the third.
     */
    private static String nextPhoneKey(String curKey) {
        if (curKey.equals("")) {
            return "phone";
        }
        if (curKey.equals("phone")) {
            return "secondary_phone";
        }
        if (curKey.equals("secondary_phone")) {
            return "tertiary_phone";
        }
        return "tertiary_phone";
    }

    /**
     * Matches the label exactly against the localized work, home, mobile and fax labels; an empty
     * label counts as work, and any other label returns 0, which callers treat as a custom label
     * to pass as text.
     */
    private int phoneLabelToType(String label) {
        if (label.equals(getString(R.string.contact_us_phone_label_work))) {
            return Phone.TYPE_WORK;
        }
        if (label.equals(getString(R.string.contact_us_phone_label_home))) {
            return Phone.TYPE_HOME;
        }
        if (label.equals(getString(R.string.contact_us_phone_label_mobile))) {
            return Phone.TYPE_MOBILE;
        }
        if (label.equals(getString(R.string.contact_us_phone_label_fax))) {
            // Fax maps to the work fax type.
            return Phone.TYPE_FAX_WORK;
        }
        if (label.equals("")) {
            return Phone.TYPE_WORK;
        }
        return 0;
    }

    /**
     * Same sequence as nextPhoneKey for the matching type extras, so each number and its type stay
     * paired as long as both keys start empty and advance together.
     */
    private static String nextPhoneTypeKey(String curKey) {
        if (curKey.equals("")) {
            return "phone_type";
        }
        if (curKey.equals("phone_type")) {
            return "secondary_phone_type";
        }
        if (curKey.equals("secondary_phone_type")) {
            return "tertiary_phone_type";
        }
        return "tertiary_phone_type";
    }

    @Override
    protected final boolean isModeActive() {
        return activityHelper.isMode(this, "none");
    }

    /**
     * A color of 0 leaves every icon as it is; otherwise each icon present in the layout is tinted
     * with SRC_IN, which keeps its shape and replaces its color.
     */
    @Override
    protected final void applyIconColor(int color) {
        if (color != 0) {
            ImageView phone1Icon = (ImageView) findViewById(R.id.phone1Icon);
            if (phone1Icon != null) {
                phone1Icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            ImageView phone2Icon = (ImageView) findViewById(R.id.phone2Icon);
            if (phone2Icon != null) {
                phone2Icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            ImageView phone3Icon = (ImageView) findViewById(R.id.phone3Icon);
            if (phone3Icon != null) {
                phone3Icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            ImageView phone4Icon = (ImageView) findViewById(R.id.phone4Icon);
            if (phone4Icon != null) {
                phone4Icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            ImageView emailIcon = (ImageView) findViewById(R.id.emailIcon);
            if (emailIcon != null) {
                emailIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            ImageView websiteIcon = (ImageView) findViewById(R.id.websiteIcon);
            if (websiteIcon != null) {
                websiteIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            ImageView addressIcon = (ImageView) findViewById(R.id.addressIcon);
            if (addressIcon != null) {
                addressIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Contact34375_activity_title);
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.contact_us_main);
    }

    @Override
    public final void reloadAds() {
        super.reloadAds();
        // Fills the content ad slot again after the base class reloads its ads.
        AdManager.loadContentAd(this, (LinearLayout) findViewById(R.id.contentAdLayout));
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.adMode == -1) {
            this.adMode = AppConfig.getAdMode(this);
        }
        setActivityTitle(R.string.Contact34375_activity_title);
        String strTitle = getString(R.string.Contact34375_title);
        // The heading is shown only for a non-empty title string; the same string also names the
        // place in the map intent.
        if (!strTitle.equals("")) {
            TextView title = (TextView) findViewById(R.id.title);
            if (title != null) {
                title.setText(strTitle);
                title.setVisibility(View.VISIBLE);
            }
        }
        final String s1 = getString(R.string.Contact34375_phone1);
        // Each flag records whether its resource string is non-empty; the flags decide which rows
        // and separators appear.
        boolean phone1Stat = !s1.equals("");
        final String s2 = getString(R.string.Contact34375_phone2);
        boolean phone2Stat = !s2.equals("");
        final String s3 = getString(R.string.Contact34375_phone3);
        boolean phone3Stat = !s3.equals("");
        final String s4 = getString(R.string.Contact34375_phone4);
        boolean phone4Stat = !s4.equals("");
        final String strEmail = getString(R.string.Contact34375_email);
        boolean emailStat = !strEmail.equals("");
        final String strWebUrl = getString(R.string.Contact34375_website_url);
        boolean websiteStat = !strWebUrl.equals("");
        final String strAddText = getString(R.string.Contact34375_address_text);
        boolean addrStat = !strAddText.equals("");
        final String strDescription = getString(R.string.Contact34375_description);
        boolean descriptionStat = !strDescription.equals("");
        // Row 1 is set up only when its number is non-empty and the layout has a phone1Layout
        // view; a missing label or number view is skipped on its own.
        if (phone1Stat) {
            RelativeLayout phone1LayoutView = (RelativeLayout) findViewById(R.id.phone1Layout);
            TextView textView1 = (TextView) findViewById(R.id.phone1);
            TextView textView2 = (TextView) findViewById(R.id.phone1Label);
            if (phone1LayoutView != null) {
                phone1LayoutView.setVisibility(View.VISIBLE);
                if (textView1 != null) {
                    textView1.setText(s1);
                }
                // The label comes from its own resource and may be empty.
                String strLabel1 = getString(R.string.Contact34375_phone1_label);
                if (textView2 != null) {
                    textView2.setText(strLabel1);
                }
                // The number is captured as a final local so the click listener dials the value
                // read here.
                phone1LayoutView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        IntentUtils.dialPhone(Contact34375.this, s1);
                    }
                });
            }
        }
        if (phone2Stat) {
            RelativeLayout phone2LayoutView = (RelativeLayout) findViewById(R.id.phone2Layout);
            TextView textView3 = (TextView) findViewById(R.id.phone2);
            TextView textView4 = (TextView) findViewById(R.id.phone2Label);
            ImageView imageView2 = (ImageView) findViewById(R.id.phone2Icon);
            if (phone2LayoutView != null) {
                phone2LayoutView.setVisibility(View.VISIBLE);
                if (textView3 != null) {
                    textView3.setText(s2);
                }
                String strLabel2 = getString(R.string.Contact34375_phone2_label);
                if (textView4 != null) {
                    textView4.setText(strLabel2);
                }
                // The phone icon appears only on the first visible phone row: row 2 shows it only
                // when row 1 is empty.
                if (imageView2 != null && !phone1Stat) {
                    imageView2.setVisibility(View.VISIBLE);
                }
                phone2LayoutView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        IntentUtils.dialPhone(Contact34375.this, s2);
                    }
                });
            }
        }
        if (phone3Stat) {
            RelativeLayout phone3LayoutView = (RelativeLayout) findViewById(R.id.phone3Layout);
            TextView textView5 = (TextView) findViewById(R.id.phone3);
            TextView textView6 = (TextView) findViewById(R.id.phone3Label);
            ImageView imageView3 = (ImageView) findViewById(R.id.phone3Icon);
            if (phone3LayoutView != null) {
                phone3LayoutView.setVisibility(View.VISIBLE);
                if (textView5 != null) {
                    textView5.setText(s3);
                }
                String strLabel3 = getString(R.string.Contact34375_phone3_label);
                if (textView6 != null) {
                    textView6.setText(strLabel3);
                }
                // For example, with phones 1 and 2 empty and phone 3 set, this row carries the
                // icon.
                if (imageView3 != null && !phone1Stat && !phone2Stat) {
                    imageView3.setVisibility(View.VISIBLE);
                }
                phone3LayoutView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        IntentUtils.dialPhone(Contact34375.this, s3);
                    }
                });
            }
        }
        if (phone4Stat) {
            RelativeLayout phone4LayoutView = (RelativeLayout) findViewById(R.id.phone4Layout);
            TextView textView7 = (TextView) findViewById(R.id.phone4);
            TextView textView8 = (TextView) findViewById(R.id.phone4Label);
            ImageView imageView4 = (ImageView) findViewById(R.id.phone4Icon);
            if (phone4LayoutView != null) {
                phone4LayoutView.setVisibility(View.VISIBLE);
                if (textView7 != null) {
                    textView7.setText(s4);
                }
                String strLabel4 = getString(R.string.Contact34375_phone4_label);
                if (textView8 != null) {
                    textView8.setText(strLabel4);
                }
                // Shown only when none of the three rows above has a number.
                if (imageView4 != null && !phone1Stat && !phone2Stat && !phone3Stat) {
                    imageView4.setVisibility(View.VISIBLE);
                }
                phone4LayoutView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        IntentUtils.dialPhone(Contact34375.this, s4);
                    }
                });
            }
        }
        // The line under the phones appears only when at least one phone and at least one of
        // email, website or address are shown.
        if ((phone1Stat || phone2Stat || phone3Stat || phone4Stat) && (emailStat || websiteStat || addrStat)) {
            View phoneSeparator = findViewById(R.id.phoneSeparator);
            if (phoneSeparator != null) {
                phoneSeparator.setVisibility(View.VISIBLE);
            }
        }
        if (emailStat) {
            RelativeLayout emailLayoutView = (RelativeLayout) findViewById(R.id.emailLayout);
            TextView emailTextView = (TextView) findViewById(R.id.email);
            if (emailLayoutView != null) {
                emailLayoutView.setVisibility(View.VISIBLE);
                if (emailTextView != null) {
                    emailTextView.setText(strEmail);
                }
                emailLayoutView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        // Only the recipient is filled; subject and body are passed empty.
                        IntentUtils.sendEmail(Contact34375.this, strEmail, "", "");
                    }
                });
                // Separator only when a website or address row follows.
                if (websiteStat || addrStat) {
                    View emailSeparator = findViewById(R.id.emailSeparator);
                    if (emailSeparator != null) {
                        emailSeparator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (websiteStat) {
            RelativeLayout websiteLayoutView = (RelativeLayout) findViewById(R.id.websiteLayout);
            TextView websiteTextView = (TextView) findViewById(R.id.website);
            if (websiteLayoutView != null) {
                websiteLayoutView.setVisibility(View.VISIBLE);
                if (websiteTextView != null) {
                    websiteTextView.setText(strWebUrl);
                }
                websiteLayoutView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        try {
                            IntentUtils.openUrl(Contact34375.this, strWebUrl);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Contact34375.this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                if (addrStat) {
                    View websiteSeparator = findViewById(R.id.websiteSeparator);
                    if (websiteSeparator != null) {
                        websiteSeparator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (addrStat) {
            RelativeLayout addressLayoutView = (RelativeLayout) findViewById(R.id.addressLayout);
            TextView addressTextView = (TextView) findViewById(R.id.addressText);
            // The row is configured only if the layout has it; otherwise the address text and its
            // click are skipped.
            if (addressLayoutView != null) {
                addressLayoutView.setVisibility(View.VISIBLE);
                if (addressTextView != null) {
                    // The address resource holds HTML markup, so it is rendered rather than shown
                    // raw.
                    addressTextView.setText(Html.fromHtml(strAddText));
                }
                // Read once here; an empty string means no coordinates are configured.
                final String strCoord = getString(R.string.Contact34375_address_coordinates);
                addressLayoutView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        // The map label is the screen title, falling back to the address as plain
                        // text when the title is empty.
                        String addrName = strTitle;
                        if (addrName.equals("")) {
                            addrName = Html.fromHtml(strAddText).toString();
                        }
                        // Without coordinates the map searches by the address text; with them it
                        // opens the given point.
                        if (strCoord.equals("")) {
                            IntentUtils.showAddress(Contact34375.this, Html.fromHtml(strAddText).toString(), addrName);
                        } else {
                            IntentUtils.showCoordinates(Contact34375.this, strCoord, addrName);
                        }
                    }
                });
            }
        }
        if (descriptionStat) {
            // The description has no row layout; its text view is shown directly.
            TextView descriptionTextView = (TextView) findViewById(R.id.description);
            View descriptionSeparator = findViewById(R.id.descriptionSeparator);
            // The description separator appears only when some row above it is shown.
            if ((phone1Stat || phone2Stat || phone3Stat || phone4Stat || emailStat || websiteStat || addrStat) && descriptionSeparator != null) {
                descriptionSeparator.setVisibility(View.VISIBLE);
            }
            // The description is rendered from HTML like the address.
            if (descriptionTextView != null) {
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(Html.fromHtml(strDescription));
            }
        }
        // Loads the content ad once the rows are set up.
        AdManager.loadContentAd(this, (LinearLayout) findViewById(R.id.contentAdLayout));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact_us_options_menu, menu);
        this.addContactItem = menu.findItem(R.id.add_contact);
        return super.onCreateOptionsMenu(menu);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add-contact item is handled here; every other item goes to the base class.
        if (item.getItemId() != R.id.add_contact) {
            return super.onOptionsItemSelected(item);
        }
        String phoneKey = "";
        String phoneTypeKey = "";
        // ACTION_INSERT on the contacts URI opens the contacts app's new-contact form, prefilled
        // from the extras below.
        Intent intent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
        // value is reused for each resource in turn below.
        String value = getString(R.string.Contact34375_activity_title);
        if (!value.equals("")) {
            // The activity title fills both the name and company fields.
            intent.putExtra("name", value);
            intent.putExtra("company", value);
        }
        // Counts numbers placed from phones 1 to 3. Example: phone 1 empty and phones 2, 3 and 4
        // set: phone 2 goes to phone, phone 3 to secondary_phone, the count is 2, so phone 4 still
        // gets tertiary_phone; with all four set the count reaches 3 and phone 4 is left out.
        int nextPhoneIndex = 0;
        value = getString(R.string.Contact34375_phone1);
        if (!value.equals("")) {
            String label = getString(R.string.Contact34375_phone1_label);
            phoneKey = nextPhoneKey("");
            phoneTypeKey = nextPhoneTypeKey("");
            intent.putExtra(phoneKey, value);
            int typeNumber = phoneLabelToType(label);
            // A recognized label is sent as its phone type constant; otherwise the label text
            // itself is sent as the type, which the contacts app takes as a custom label.
            if (typeNumber != 0) {
                intent.putExtra(phoneTypeKey, typeNumber);
            } else {
                intent.putExtra(phoneTypeKey, label);
            }
            // When phone 1 is set it is the first placed, so the count is set to 1 rather than
            // incremented.
            nextPhoneIndex = 1;
        }
        value = getString(R.string.Contact34375_phone2);
        if (!value.equals("")) {
            String label = getString(R.string.Contact34375_phone2_label);
            // Each key advances from the last one used, so numbers fill the slots in order with no
            // gaps when earlier phones are empty.
            phoneKey = nextPhoneKey(phoneKey);
            phoneTypeKey = nextPhoneTypeKey(phoneTypeKey);
            intent.putExtra(phoneKey, value);
            int typeNumber = phoneLabelToType(label);
            if (typeNumber != 0) {
                intent.putExtra(phoneTypeKey, typeNumber);
            } else {
                intent.putExtra(phoneTypeKey, label);
            }
            nextPhoneIndex++;
        }
        value = getString(R.string.Contact34375_phone3);
        if (!value.equals("")) {
            String label = getString(R.string.Contact34375_phone3_label);
            phoneKey = nextPhoneKey(phoneKey);
            phoneTypeKey = nextPhoneTypeKey(phoneTypeKey);
            intent.putExtra(phoneKey, value);
            int typeNumber = phoneLabelToType(label);
            if (typeNumber != 0) {
                intent.putExtra(phoneTypeKey, typeNumber);
            } else {
                intent.putExtra(phoneTypeKey, label);
            }
            nextPhoneIndex++;
        }
        // The insert intent only has slots for three phone numbers
        if (nextPhoneIndex < 3) {
            value = getString(R.string.Contact34375_phone4);
            if (!value.equals("")) {
                String label = getString(R.string.Contact34375_phone4_label);
                phoneKey = nextPhoneKey(phoneKey);
                phoneTypeKey = nextPhoneTypeKey(phoneTypeKey);
                intent.putExtra(phoneKey, value);
                int typeNumber = phoneLabelToType(label);
                if (typeNumber != 0) {
                    intent.putExtra(phoneTypeKey, typeNumber);
                } else {
                    intent.putExtra(phoneTypeKey, label);
                }
            }
        }
        value = getString(R.string.Contact34375_email);
        if (!value.equals("")) {
            intent.putExtra("email", value);
            // The email is always marked as a work address.
            intent.putExtra("email_type", Email.TYPE_WORK);
        }
        value = getString(R.string.Contact34375_address_text);
        if (!value.equals("")) {
            // HTML is stripped to plain text for the postal field, typed as a work address.
            intent.putExtra("postal", Html.fromHtml(value).toString());
            intent.putExtra("postal_type", StructuredPostal.TYPE_WORK);
        }
        try {
            // Without a contacts app to handle the insert, a toast reports it; the item counts as
            // handled either way.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.contacts_app_not_available, Toast.LENGTH_SHORT).show();
        }
        return true;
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
