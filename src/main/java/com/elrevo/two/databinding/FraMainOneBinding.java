/*
 * Holds the home page's views: four tab buttons, an add button, the grid RecyclerView and a spare
 * container, and can give the five buttons one shared click listener.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jian.pianyingyjy.R;

public class FraMainOneBinding {
    private final LinearLayout rootView;
    public final Button tab1;
    public final Button tab2;
    public final Button tab3;
    public final Button tab4;
    public final Button add;
    public final RecyclerView ry;
    public final FrameLayout container5;

    /**
     * The root must be a LinearLayout; a missing id leaves that field null.
     */
    private FraMainOneBinding(View root) {
        rootView = (LinearLayout) root;
        tab1 = root.findViewById(R.id.tab1);
        tab2 = root.findViewById(R.id.tab2);
        tab3 = root.findViewById(R.id.tab3);
        tab4 = root.findViewById(R.id.tab4);
        add = root.findViewById(R.id.add);
        ry = root.findViewById(R.id.ry);
        container5 = root.findViewById(R.id.container5);
    }

    public static FraMainOneBinding bind(View root) {
        return new FraMainOneBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * One listener serves all five buttons, so it must tell them apart by the clicked view; the
     * list and container get none.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        tab1.setOnClickListener(listener);
        tab2.setOnClickListener(listener);
        tab3.setOnClickListener(listener);
        tab4.setOnClickListener(listener);
        add.setOnClickListener(listener);
    }
}
