// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.net.URLConnection;

/** Copies a file into the shared pictures or movies folder, by its kind, and tells the scanner. */
public class GalleryUtil {
    public static boolean saveToGallery(Context context, String path) {
        String mime = URLConnection.guessContentTypeFromName(path);
        boolean video = mime != null && mime.startsWith("video");
        File dir = Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        File target = new File(dir, new File(path).getName());
        if (!FileUtils.copy(path, target.getPath())) {
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
        return true;
    }
}
