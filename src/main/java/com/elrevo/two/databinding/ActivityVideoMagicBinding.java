/*
 * Wraps the video effect screen's root; it exposes no child views.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.jian.pianyingyjy.R;

public class ActivityVideoMagicBinding {
    private final FrameLayout rootView;

    /**
     * The root must be a FrameLayout or the cast throws.
     */
    private ActivityVideoMagicBinding(View root) {
        rootView = (FrameLayout) root;
    }

    public static ActivityVideoMagicBinding bind(View root) {
        return new ActivityVideoMagicBinding(root);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
