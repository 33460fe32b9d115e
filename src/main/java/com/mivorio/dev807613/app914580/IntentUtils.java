package com.mivorio.dev807613.app914580;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Starts the dialer, mail, browser and map apps; ActivityNotFoundException reaches the caller. */
public final class IntentUtils {
    private IntentUtils() {
    }

    public static void dialPhone(Context context, String number) {
        // fromParts encodes the number, so characters such as # reach the dialer as typed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    public static void sendEmail(Context context, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Searches the map for the address text; the name is not part of such a query. */
    public static void showAddress(Context context, String address, String name) {
        // Spaces and line breaks in the address become %20 and %0A.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }

    /** Shows the "lat,lng" coordinates on the map, labelled with the name. */
    public static void showCoordinates(Context context, String coordinates, String name) {
        // The coordinates go in unencoded so the comma still separates latitude and longitude;
        // only the label in parentheses is encoded.
        Uri uri = Uri.parse("geo:0,0?q=" + coordinates + "(" + Uri.encode(name) + ")");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Shares the app's name and store page through a chooser, which always has a target. */
    public static Intent createShareIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The link ends with the package name, which the dashboard test checks.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        return Intent.createChooser(intent, context.getString(R.string.options_menu_share));
    }
}
