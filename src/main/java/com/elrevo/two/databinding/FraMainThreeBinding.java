/*
 * Holds the tools page's views: four buttons that open the video tools and the RecyclerView of
 * saved results, with one call to share a click listener among the buttons.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jian.pianyingyjy.R;

public class FraMainThreeBinding {
    private final LinearLayout rootView;
    public final Button spcj;
    public final Button spcj02;
    public final Button splj;
    public final Button sptx;
    public final RecyclerView ryHistory;

    /**
     * The root must be a LinearLayout; a missing id leaves that field null.
     */
    private FraMainThreeBinding(View root) {
        rootView = (LinearLayout) root;
        spcj = root.findViewById(R.id.spcj);
        spcj02 = root.findViewById(R.id.spcj_02);
        splj = root.findViewById(R.id.splj);
        sptx = root.findViewById(R.id.sptx);
        ryHistory = root.findViewById(R.id.ry_history);
    }

    public static FraMainThreeBinding bind(View root) {
        return new FraMainThreeBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The shared listener has to branch on the view's id; the history list is not wired here.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        spcj.setOnClickListener(listener);
        spcj02.setOnClickListener(listener);
        splj.setOnClickListener(listener);
        sptx.setOnClickListener(listener);
    }
}
