// Stand-in for the album picker library, which no registry serves.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads an item's picture (for videos, a frame) into a view. */
public interface ImageEngine {
    void loadPhoto(Context context, String path, ImageView imageView);
}
