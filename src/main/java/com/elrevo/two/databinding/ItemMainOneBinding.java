/*
 * Holds one home grid cell's thumbnail and name, looked up from the cell's root view.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jian.pianyingyjy.R;

public class ItemMainOneBinding {
    private final LinearLayout rootView;
    public final ImageView iv;
    public final TextView tvName;

    /**
     * The root must be a LinearLayout; a missing id leaves that field null.
     */
    private ItemMainOneBinding(View root) {
        rootView = (LinearLayout) root;
        iv = root.findViewById(R.id.iv);
        tvName = root.findViewById(R.id.tv_name);
    }

    public static ItemMainOneBinding bind(View root) {
        return new ItemMainOneBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
