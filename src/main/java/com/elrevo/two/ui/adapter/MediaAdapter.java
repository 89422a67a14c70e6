package com.elrevo.two.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jian.pianyingyjy.R;
import com.kathline.library.content.ZFileBean;
import com.elrevo.two.databinding.ItemMediaBinding;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/** A row of a media list: a thumbnail for images (type 0) and videos (1), an icon for music (2), and the name. */
public class MediaAdapter extends BaseRecylerAdapter<ZFileBean> {
    private final int type;

    public MediaAdapter(Context context, List<ZFileBean> list, int layoutId, int type) {
        super(context, list, layoutId);
        this.type = type;
    }

    @Override
    protected void onBind(View itemView, int position, ZFileBean item) {
        ItemMediaBinding row = ItemMediaBinding.bind(itemView);
        if (type == 2) {
            row.iv.setImageResource(R.drawable.ic_music);
        } else {
            Glide.with(context).load(item.getFilePath()).into(row.iv);
        }
        row.tvName.setText(item.getFileName());
    }
}
