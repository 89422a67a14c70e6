/*
 * Lists on-device files of one media kind, chosen by the "type" intent extra (0 images, 1 video, 2
 * audio), and opens a tapped file with ZFileUtil. initView reads the type, builds the adapter,
 * sets the titles and runs the first extension search; bindEvent hooks swipe-to-refresh to rerun
 * that same search and hooks item taps to open the file. bindEvent dereferences adapter, which
 * only initView assigns. Search results come back through a FileAsync callback that fills the
 * adapter and closes that search's loading dialog.
 */
package com.elrevo.two.ui.mime.file;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jian.pianyingyjy.R;
import com.kathline.library.async.FileAsync;
import com.kathline.library.async.FileSearchAsync;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.util.ZFileUtil;
import com.elrevo.two.databinding.ActivityMediaListBinding;
import com.elrevo.two.ui.adapter.MediaAdapter;
import com.elrevo.two.widget.view.LoadingDialog;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class MediaListActivity extends WrapperBaseActivity<ActivityMediaListBinding, BasePresenter> {

    /**
     * //    0== 图片
     * //    1== 视频
     * //    2==  音乐
     */
    private int type;
    /**
     * Created in initView with no data; each search result is pushed into it through
     * addAllAndClear.
     */
    private MediaAdapter adapter;

    @Override
    public void bindEvent() {
        binding.swipeFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The one-second delay applies only to the new search; the spinner is switched off
                // straight away, and the search's own loading dialog shows progress instead.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // These extension lists must match the ones in initView, or a refresh
                        // would show a different set than the first load; a type outside 0 to 2
                        // makes refresh do nothing.
                        if (type == 0) {
                            initDatas(new String[]{"png","jpeg","jpg","gif"});
                        } else if (type == 1) {
                            initDatas(new String[]{"mp4","3gp"});
                        } else if (type == 2) {
                            initDatas(new String[]{"mp3","aac","wav"});
                        }
                    }
                }, 1000);

                //取消刷新
                binding.swipeFresh.setRefreshing(false);
            }
        });

        // A tap passes the file path and the tapped view to ZFileUtil.openFile.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ZFileBean>() {
                    @Override
                    public void onItemClick(View view, int position, ZFileBean item) {
                        //调用文件工具类打开文件
                        ZFileUtil.openFile(item.getFilePath(), view);
                    }
                }

        );
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void initView() {
        // With no extra the screen defaults to images; any value other than 0, 1 or 2 leaves the
        // titles unset and starts no search.
        type = getIntent().getIntExtra("type", 0);
        initToolBar("");
        adapter = new MediaAdapter(mContext, null, R.layout.item_media, type);
        binding.ry.addItemDecoration(new ItemDecorationPading(20));
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.setAdapter(adapter);
        if (type == 0) {
            binding.type.setText("我的图片");
            getTopicTitle().setText("我的图片");
            initDatas(new String[]{"png","jpeg","jpg","gif"});
        } else if (type == 1) {
            binding.type.setText("我的视频");
            getTopicTitle().setText("我的视频");
            initDatas(new String[]{"mp4","3gp"});
        } else if (type == 2) {
            binding.type.setText("我的音乐");
            getTopicTitle().setText("我的音乐");
            initDatas(new String[]{"mp3","aac","wav"});
        }
        CoreManager.getInstance().attach(this);
    }


    /**
     * Each call shows its own loading dialog, which the callback dismisses.
     */
    private void initDatas(String[] extensions) {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.showDialog(getFragmentManager(), "  ");
        // 获取文件列表
        new FileSearchAsync
                (mContext, new FileAsync.Callback() {
                    @Override
                    public void onResult(List<ZFileBean> beans) {
                        // A null result keeps whatever the list already shows, but the dialog is
                        // still dismissed, so it never stays open after a callback.
                        if (beans != null) {
                            adapter.addAllAndClear(beans);
                        }
                        loadingDialog.dismissDialog();
                    }
                })
                .start(extensions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_media_list);
    }

}
