/*
 * Settings page showing the cache size and a personalised-ads switch, with five rows that lead to
 * clear cache, feedback, about, privacy policy and user agreement. bindEvent routes the row clicks
 * to this fragment, and onClickCallback dispatches them by view id. Each resume asks the ad
 * manager to show this page's ad.
 */
package com.elrevo.two.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.jian.pianyingyjy.R;
import com.elrevo.two.common.App;
import com.elrevo.two.databinding.FraMainMyBinding;
import com.elrevo.two.utils.CacheUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.constant.PageKeys;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_clear:
                // Only confirm does anything. It clears the cache, and the label is set to "0KB"
                // directly rather than measured again.
                DialogUtil.showConfirmDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtil.show("已清除缓存");
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;

            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;

            case R.id.ll_mine_yinsi:
                // Carries the same extras as the launcher's policy link, including channel and
                // policy address; the agreement row below omits those two.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "荐片播放器");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
                break;

            case R.id.ll_mine_tiaokuan:
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent2.putExtra("replayCompanyName", "示例企业");
                intent2.putExtra("replayAppName", "荐片播放器");
                startActivity(intent2);
                break;
        }
    }

    private String gxhAd = "gxhAd";

    @Override
    public void initView() {
        // If reading the size throws, the trace is printed and the label keeps the text from the
        // layout.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The saved state is applied before the listener is attached, so setting the initial value
        // does not write it back.
        boolean isOpen = AdManager.getInstance().isPersonalizedEnabled(getActivity());
        binding.stGxh.setChecked(isOpen);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every toggle stores the new state at once, and there is no confirmation.
                AdManager.getInstance().setPersonalizedEnabled(getActivity(), b);
            }
        });

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }


    @Override
    public void bindEvent() {
        // Only these five rows reach onClickCallback. Any other id falls through the switch
        // unhandled.
        binding.llMineClear.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return to this tab or from a screen opened here.
        AdManager.getInstance().showPageAd(getActivity(), PageKeys.PAGE_MY);
    }

}
