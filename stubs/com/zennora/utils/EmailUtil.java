// Stand-in for the maker's utils library (not served): hands an e-mail to the user's mail app.
package com.zennora.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class EmailUtil {

    private EmailUtil() {
    }

    /**
     * Opens a "mailto:" compose screen; throws ActivityNotFoundException when no app takes it.
     */
    public static void sendEmail(Context context, String[] receivers, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, receivers);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
