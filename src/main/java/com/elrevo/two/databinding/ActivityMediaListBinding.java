/*
 * Holds a media list screen's views: a label, a pull-to-refresh layout and the RecyclerView inside
 * it, found once from the inflated root.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jian.pianyingyjy.R;

public class ActivityMediaListBinding {
    private final LinearLayout rootView;
    public final TextView type;
    public final SwipeRefreshLayout swipeFresh;
    public final RecyclerView ry;

    /**
     * The root must be a LinearLayout; a missing id leaves that field null.
     */
    private ActivityMediaListBinding(View root) {
        rootView = (LinearLayout) root;
        type = root.findViewById(R.id.type);
        swipeFresh = root.findViewById(R.id.swipe_fresh);
        ry = root.findViewById(R.id.ry);
    }

    public static ActivityMediaListBinding bind(View root) {
        return new ActivityMediaListBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
