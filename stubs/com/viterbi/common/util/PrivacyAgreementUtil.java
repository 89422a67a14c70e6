// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.util;

import android.content.Context;

/** Whether the user has agreed to the privacy terms, kept in the app's preferences. */
public class PrivacyAgreementUtil {
    private static final String PREFS = "privacy_agreement";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("agreed", false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("agreed", agreed).apply();
    }
}
