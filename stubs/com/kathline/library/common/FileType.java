// Stand-in for the file library, which no registry serves.
package com.kathline.library.common;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/** A kind of file and the icon that shows it; this base kind is "other", a grey square. */
public class FileType {
    public void loadingFile(String filePath, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(0xFF9E9E9E));
    }
}
