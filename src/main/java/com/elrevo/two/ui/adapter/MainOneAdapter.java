/*
 * Fills the home grid from a list of MediaEntity rows, binding each cell's views afresh on every
 * bind and loading the stored path's picture through Glide.
 */
package com.elrevo.two.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elrevo.two.databinding.ItemMainOneBinding;
import com.elrevo.two.entitys.MediaEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/** A grid cell: the video's thumbnail and name. */
public class MainOneAdapter extends BaseRecylerAdapter<MediaEntity> {

    public MainOneAdapter(Context context, List<MediaEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(View itemView, int position, MediaEntity item) {
        // Bound on each call, so every bind repeats the view lookups instead of caching them.
        ItemMainOneBinding row = ItemMainOneBinding.bind(itemView);
        // Glide loads from the saved path; a row whose file is gone leaves the image empty.
        Glide.with(context).load(item.getPath()).into(row.iv);
        row.tvName.setText(item.getName());
    }
}
