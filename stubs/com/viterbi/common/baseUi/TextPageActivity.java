// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

/** A titled page of text, built in code: the base of the about and terms pages. */
abstract class TextPageActivity extends WrapperBaseActivity<Object, BasePresenter> {
    protected TextView text;

    protected abstract String pageTitle();

    protected abstract String pageText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContent(scroll, null);
    }

    @Override
    public void initView() {
        initToolBar(pageTitle());
        text.setText(pageText());
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
