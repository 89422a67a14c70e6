/*
 * Android screen that, on creation, attaches its data-binding layout through the wrapper base
 * activity, while its view setup, click callback and event binding hooks do nothing.
 */
package com.elrevo.two.ui.mime.video;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.jian.pianyingyjy.R;
import com.elrevo.two.databinding.ActivityVideoMagicBinding;
import com.elrevo.two.ui.adapter.MagicAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BasePresenter;

public class VideoMagicActivity extends WrapperBaseActivity<ActivityVideoMagicBinding, BasePresenter> {
    private MagicAdapter adapter;

    private ProgressDialog mProgressDialog;

    private long video_duration;

    /**
     * Paired time markers, both starting at zero as long fields.
     */
    private long startTime,endTime;
    private String path;
    /**
     * Effect name, which starts as the Chinese label for no effect.
     */
    private String magic_name = "无特效";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base activity's own creation step.
        setDataBindingLayout(R.layout.activity_video_magic);
    }


    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void bindEvent() {

    }

}
