/*
 * Holds the main screen's views: the ViewPager2 of pages and the three radio buttons that select
 * them, found once from the inflated root.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewpager2.widget.ViewPager2;

import com.jian.pianyingyjy.R;

public class ActivityMainBinding {
    private final LinearLayout rootView;
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    /**
     * The root must be a LinearLayout; a missing id leaves that field null rather than failing
     * here.
     */
    private ActivityMainBinding(View root) {
        rootView = (LinearLayout) root;
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
