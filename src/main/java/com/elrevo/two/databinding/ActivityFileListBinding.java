/*
 * Holds the file list screen's views: the RecyclerView of folder entries and the confirm button,
 * found once from the inflated root.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jian.pianyingyjy.R;

public class ActivityFileListBinding {
    private final LinearLayout rootView;
    public final RecyclerView ry;
    public final Button confirm;

    /**
     * The root must be a LinearLayout; a missing id leaves that field null.
     */
    private ActivityFileListBinding(View root) {
        rootView = (LinearLayout) root;
        ry = root.findViewById(R.id.ry);
        confirm = root.findViewById(R.id.confirm);
    }

    public static ActivityFileListBinding bind(View root) {
        return new ActivityFileListBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
