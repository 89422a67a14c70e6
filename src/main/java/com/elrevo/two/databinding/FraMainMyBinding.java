/*
 * Holds the settings page's views: the rows that open each entry, the cache size label and a
 * switch, found once from the inflated root.
 */
package com.elrevo.two.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jian.pianyingyjy.R;

public class FraMainMyBinding {
    private final LinearLayout rootView;
    public final LinearLayout llMineClear;
    public final TextView tvCache;
    public final LinearLayout llMineMessage;
    public final LinearLayout llMineAboutUs;
    public final LinearLayout llMineYinsi;
    public final LinearLayout llMineTiaokuan;
    public final Switch stGxh;

    /**
     * The root must be a LinearLayout; a missing id leaves that field null.
     */
    private FraMainMyBinding(View root) {
        rootView = (LinearLayout) root;
        llMineClear = root.findViewById(R.id.ll_mine_clear);
        tvCache = root.findViewById(R.id.tv_cache);
        llMineMessage = root.findViewById(R.id.ll_mine_message);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
        // A Switch, so the page reads and listens to its checked state rather than a click.
        stGxh = root.findViewById(R.id.st_gxh);
    }

    public static FraMainMyBinding bind(View root) {
        return new FraMainMyBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
