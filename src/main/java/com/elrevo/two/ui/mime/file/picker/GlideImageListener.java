/*
 * Loads a file's image into an ImageView through Glide, showing ic_zfile_other while loading and
 * again if loading fails.
 */
package com.elrevo.two.ui.mime.file.picker;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jian.pianyingyjy.R;
import com.kathline.library.listener.ZFileListener;

import java.io.File;

public class GlideImageListener extends ZFileListener.ZFileImageListener {

    @Override
    public void loadImage(ImageView imageView, File file) {
        Glide
                .with(imageView.getContext())
                .load(file)
                .apply(new RequestOptions().placeholder(R.drawable.ic_zfile_other).error(R.drawable.ic_zfile_other))
                .into(imageView);
    }

}
