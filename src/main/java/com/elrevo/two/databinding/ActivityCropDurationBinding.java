/*
 * Looks up the crop screen's views once from an inflated root, for the activity to read the
 * entered seconds and handle save.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jian.pianyingyjy.R;

public class ActivityCropDurationBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvDuration;
    public final EditText etStart;
    public final EditText etEnd;
    public final Button save;

    /**
     * The root must be a LinearLayout or the cast throws; an id missing from the layout leaves its
     * field null.
     */
    private ActivityCropDurationBinding(View root) {
        rootView = (LinearLayout) root;
        tvName = root.findViewById(R.id.tv_name);
        tvDuration = root.findViewById(R.id.tv_duration);
        etStart = root.findViewById(R.id.et_start);
        etEnd = root.findViewById(R.id.et_end);
        save = root.findViewById(R.id.save);
    }

    public static ActivityCropDurationBinding bind(View root) {
        return new ActivityCropDurationBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
