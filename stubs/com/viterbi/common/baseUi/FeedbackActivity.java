// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.util.ToastUtil;

/**
 * A text box and a send button. The feedback server is not rebuilt: this stand-in keeps what is
 * sent on the device (preferences "feedback", key "sent").
 */
public class FeedbackActivity extends WrapperBaseActivity<Object, BasePresenter> {
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        input.setMinLines(5);
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(this::onClickCallback);
        body.addView(input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        body.addView(send, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContent(body, null);
    }

    @Override
    public void initView() {
        initToolBar("意见反馈");
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("请输入反馈内容");
            return;
        }
        SPUtils sent = SPUtils.getInstance("feedback");
        sent.put("sent", sent.getString("sent") + text + "\n");
        ToastUtil.show("感谢您的反馈");
        finish();
    }
}
