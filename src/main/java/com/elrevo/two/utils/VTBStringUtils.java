package com.elrevo.two.utils;

import android.content.Context;

import com.jian.pianyingyjy.R;

public class VTBStringUtils {
    /** The prompt shown when storage access is refused. */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permissions_prompt);
    }
}
