/*
 * View contract for the launcher, adding toMain for moving on to the main screen.
 */
package com.elrevo.two.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    void toMain();
}
