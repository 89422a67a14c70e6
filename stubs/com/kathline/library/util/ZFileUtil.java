// Stand-in for the file library, which no registry serves.
package com.kathline.library.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.kathline.library.content.ContentHelper;

import java.io.File;

public class ZFileUtil {
    /** Opens the file with another app through the app's FileProvider (authority: package + "fileProvider"). */
    public static void openFile(String path, View view) {
        Context context = view.getContext();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + "fileProvider", new File(path));
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ZFileHelp.getFileTypeBySuffix(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ContentHelper.showToast(context, "没有可以打开该文件的应用");
        }
    }
}
