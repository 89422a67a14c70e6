// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.baseUi;

import com.blankj.utilcode.util.AppUtils;

/** The app's name and version. */
public class AboutActivity extends TextPageActivity {

    @Override
    protected String pageTitle() {
        return "关于我们";
    }

    @Override
    protected String pageText() {
        return AppUtils.getAppName() + "\n版本 " + AppUtils.getAppVersionName();
    }
}
