// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.util;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtil {
    public static void show(String text) {
        Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
