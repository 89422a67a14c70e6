/*
 * File type that shows the fixed ic_my_txt icon for a text file instead of loading a preview.
 */
package com.elrevo.two.ui.mime.file.picker;

import android.widget.ImageView;

import com.jian.pianyingyjy.R;
import com.kathline.library.type.TxtType;

public class TextFileType extends TxtType {
    
    @Override
    public void loadingFile(String fileName, ImageView roundedImageView) {
        roundedImageView.setImageResource(R.drawable.ic_my_txt);
    }
    
}
