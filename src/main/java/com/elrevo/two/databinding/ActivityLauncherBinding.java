/*
 * Holds the launcher screen's views, a container and an overlay view on a FrameLayout root, found
 * once from the inflated root.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.jian.pianyingyjy.R;

public class ActivityLauncherBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;
    public final View masker;

    /**
     * The root must be a FrameLayout or the cast throws.
     */
    private ActivityLauncherBinding(View root) {
        rootView = (FrameLayout) root;
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }

    public static ActivityLauncherBinding bind(View root) {
        return new ActivityLauncherBinding(root);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
