// Stand-in for the file library, which no registry serves.
package com.kathline.library.content;

import android.content.Context;
import android.widget.Toast;

public class ContentHelper {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
