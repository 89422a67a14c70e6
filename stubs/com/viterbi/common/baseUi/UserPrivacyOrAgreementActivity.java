// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.baseUi;

import android.text.TextUtils;

/** The user agreement or the privacy policy, by the "type" extra, naming the app and company. */
public class UserPrivacyOrAgreementActivity extends TextPageActivity {

    public enum Type {agreement, privacy}

    private boolean isPrivacy() {
        return Type.privacy.name().equals(getIntent().getStringExtra("type"));
    }

    @Override
    protected String pageTitle() {
        return isPrivacy() ? "隐私政策" : "用户协议";
    }

    @Override
    protected String pageText() {
        String app = getIntent().getStringExtra("replayAppName");
        String company = getIntent().getStringExtra("replayCompanyName");
        StringBuilder text = new StringBuilder("《" + app + "》" + pageTitle() + "\n\n");
        if (isPrivacy()) {
            text.append(company).append("重视您的隐私。").append(app)
                    .append("只在您使用相应功能时读取设备上的媒体文件，不上传您的文件。");
            String channel = getIntent().getStringExtra("channelType");
            String url = getIntent().getStringExtra("app_privacy");
            if (!TextUtils.isEmpty(channel)) {
                text.append("\n\n渠道：").append(channel);
            }
            if (!TextUtils.isEmpty(url)) {
                text.append("\n\n完整版本：").append(url);
            }
        } else {
            text.append(app).append("由").append(company).append("提供。使用本应用即表示您同意本协议。");
        }
        return text.toString();
    }
}
