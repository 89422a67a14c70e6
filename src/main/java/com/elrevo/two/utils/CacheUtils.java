package com.elrevo.two.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** The app's internal and external cache folders: their size, and emptying them. */
public class CacheUtils {

    private static File[] cacheDirs(Context context) {
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += Math.max(0, FileUtils.getLength(dir));
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            FileUtils.deleteAllInDir(dir);
        }
    }

    /** Bytes as KB, MB or GB with at most two decimals, e.g. 12800 -> "12.5KB", 0 -> "0KB". */
    public static String getFormatSize(long bytes) {
        double size = bytes / 1024.0;
        String unit = "KB";
        for (String next : new String[]{"MB", "GB"}) {
            if (size < 1024) {
                break;
            }
            size /= 1024;
            unit = next;
        }
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + unit;
    }
}
