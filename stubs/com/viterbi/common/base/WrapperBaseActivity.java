// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** BaseActivity with its content under a title bar: a back arrow that finishes, and a title. */
public abstract class WrapperBaseActivity<B, P extends BasePresenter> extends BaseActivity<B, P> {
    private TextView title;

    @Override
    protected View wrap(View content) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.rgb(33, 150, 243));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText("←");
        back.setPadding(32, 24, 32, 24);
        back.setOnClickListener(v -> finish());
        title = new TextView(this);
        title.setTextSize(18);
        for (TextView t : new TextView[]{back, title}) {
            t.setTextColor(Color.WHITE);
            bar.addView(t);
        }
        page.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    public void initToolBar(String text) {
        title.setText(text);
    }

    public TextView getTopicTitle() {
        return title;
    }
}
