// Stand-in for the file library, which no registry serves.
package com.kathline.library.util;

import java.util.Locale;

public class ZFileHelp {
    /** The lower-case suffix after the last dot, or "" when there is none. */
    public static String getFileTypeBySuffix(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
