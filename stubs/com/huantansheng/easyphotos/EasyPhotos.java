// Stand-in for the album picker library, which no registry serves.
package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/** Opens the album screen; it offers no camera, which is a device's. */
public class EasyPhotos {
    /** The request that the album screen serves; one at a time. */
    public static EasyPhotos request;
    private final FragmentActivity activity;
    public final ImageEngine engine;
    public boolean videoOnly;
    public int maxCount = 1;
    public SelectCallback callback;

    private EasyPhotos(FragmentActivity activity, ImageEngine engine) {
        this.activity = activity;
        this.engine = engine;
    }

    public static EasyPhotos createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
        return new EasyPhotos(activity, engine);
    }

    /** Videos only. */
    public EasyPhotos onlyVideo() {
        videoOnly = true;
        return this;
    }

    /** The most items that can be ticked. */
    public EasyPhotos setCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Accepted; this stand-in has no use for it. */
    public EasyPhotos k(int value) {
        return this;
    }

    /** Accepted; the camera that would need it is not offered. */
    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    public void start(SelectCallback callback) {
        this.callback = callback;
        request = this;
        activity.startActivity(new Intent(activity, EasyPhotosActivity.class));
    }
}
