// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The privacy dialog of the first start: two links, agree and disagree; it can't be cancelled. */
public class PermissionsDialog extends AlertDialog {

    public interface Listener {
        void onUserAgreementClick();

        void onPrivacyPolicyClick();

        void onAgree();

        void onDisagree();
    }

    public PermissionsDialog(Activity activity, Listener listener) {
        super(activity);
        setTitle("用户协议与隐私政策");
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(48, 24, 48, 0);
        TextView message = new TextView(activity);
        message.setText("请您阅读并同意以下协议后使用本应用：");
        body.addView(message);
        body.addView(link(activity, "《用户协议》", listener::onUserAgreementClick));
        body.addView(link(activity, "《隐私政策》", listener::onPrivacyPolicyClick));
        setView(body);
        setButton(BUTTON_POSITIVE, "同意", (d, w) -> listener.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (d, w) -> listener.onDisagree());
        setCancelable(false);
    }

    private static TextView link(Activity activity, String text, Runnable onClick) {
        TextView link = new TextView(activity);
        link.setText(text);
        link.setTextColor(Color.rgb(33, 150, 243));
        link.setPadding(0, 16, 0, 16);
        link.setOnClickListener(v -> onClick.run());
        return link;
    }
}
