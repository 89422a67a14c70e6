// Stand-in for the maker's ad services (com.viterbi.basecore): shows nothing.
package com.viterbi.basecore;

import android.app.Activity;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void onPageResume(Activity activity, String pageKey) {
    }
}
