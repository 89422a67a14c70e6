// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtil {
    public static void showConfirmDialog(Context context, String title, String message,
                                         ConfirmDialog.OnDialogClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", (d, w) -> listener.confirm())
                .setNegativeButton("取消", (d, w) -> listener.cancel())
                .setOnCancelListener(d -> listener.cancel())
                .show();
    }
}
