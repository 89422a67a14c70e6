/*
 * Holds the four action buttons of the edit menu and can inflate that layout by itself, without a
 * parent view.
 */
package com.elrevo.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jian.pianyingyjy.R;

public class EditPopwindowBinding {
    private final LinearLayout rootView;
    public final Button edit;
    public final Button delete;
    public final Button share;
    public final Button export;

    /**
     * The root must be a LinearLayout; a missing id leaves that button null.
     */
    private EditPopwindowBinding(View root) {
        rootView = (LinearLayout) root;
        edit = root.findViewById(R.id.edit);
        delete = root.findViewById(R.id.delete);
        share = root.findViewById(R.id.share);
        export = root.findViewById(R.id.export);
    }

    public static EditPopwindowBinding bind(View root) {
        return new EditPopwindowBinding(root);
    }

    /**
     * No parent is given, so the root's layout attributes are not applied and the caller decides
     * where the view goes.
     */
    public static EditPopwindowBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.edit_popwindow, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
