// Stand-in for the file library, which no registry serves.
package com.kathline.library.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** A headless fragment that starts the selector's screens and hands their result to a callback. */
public class ProxyFragment extends Fragment {
    private int requestCode;
    private ResultCallback callback;

    public static ProxyFragment beginRequest(FragmentActivity activity, int requestCode, ResultCallback callback) {
        return begin(activity.getSupportFragmentManager(), requestCode, callback);
    }

    public static ProxyFragment beginRequest(Fragment fragment, int requestCode, ResultCallback callback) {
        return begin(fragment.getChildFragmentManager(), requestCode, callback);
    }

    private static ProxyFragment begin(FragmentManager manager, int requestCode, ResultCallback callback) {
        ProxyFragment fragment = new ProxyFragment();
        fragment.requestCode = requestCode;
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, "ZFileProxyFragment").commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
