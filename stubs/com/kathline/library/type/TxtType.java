// Stand-in for the file library, which no registry serves.
package com.kathline.library.type;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.kathline.library.common.FileType;

/** Text files: a blue square. */
public class TxtType extends FileType {
    @Override
    public void loadingFile(String filePath, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(0xFF1E88E5));
    }
}
