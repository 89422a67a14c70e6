/*
 * Receives the loaded media list from the presenter for display.
 */
package com.elrevo.two.ui.mime.main.fra;

import com.elrevo.two.entitys.MediaEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface ThreeMainView extends BaseView {

    void putAllVideo(List<MediaEntity> result);
}
