/*
 * Presenter contract for the launcher, with one step that runs after consent is given.
 */
package com.elrevo.two.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

    /**
     * 用户同意权限后调用
     */
    void onPermissionsGranted();
}
