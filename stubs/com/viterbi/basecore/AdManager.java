// Stand-in for the maker's ad services (com.viterbi.basecore): no ads are shown, init and the
// splash call back at once; only the personalised-ads flag is really kept.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onFinish();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, InitCallback callback) {
        callback.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    public boolean shouldBlockTouch() {
        return false;
    }

    public void onMainCreated(Activity activity) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showPageAd(Activity activity, String pageKey) {
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().putBoolean("personalized", enabled).apply();
    }
}
