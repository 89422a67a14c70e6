/*
 * Operations a presenter offers to delete, insert and load stored media entries.
 */
package com.elrevo.two.ui.mime.main.fra;

import com.elrevo.two.entitys.MediaEntity;
import com.viterbi.common.base.BasePresenter;

import java.util.List;

public interface ThreeMainPresenter extends BasePresenter {


    void deleteVideo(MediaEntity mediaEntity);

    void insertVideos(List<MediaEntity> mediaEntities);

    void loadVideos();
}
