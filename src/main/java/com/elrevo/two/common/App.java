package com.elrevo.two.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    /** The distribution channel, passed to the ad services and the privacy page. */
    public static String channel = "official";
    /** The full privacy policy's address; empty: the page shows its own text only. */
    public static String privacyUrl = "";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
