/*
 * The screen lists folders through a selector taken from FileLauncher, whose load, image and type
 * listeners supply the entries and their icons and whose configuration sets the tick limit. Two
 * fields carry state across taps: folder, the folder now shown, and ticked, the chosen file paths.
 * load swaps the list and title, the item listener ticks or descends, and back climbs only until
 * it reaches the start folder.
 */
package com.elrevo.two.ui.mime.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jian.pianyingyjy.R;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.util.ZFileHelp;
import com.elrevo.two.databinding.ActivityFileListBinding;
import com.elrevo.two.databinding.ItemMediaBinding;
import com.elrevo.two.ui.mime.file.picker.FileLauncher;
import com.elrevo.two.ui.mime.file.picker.ZFileSelector;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The selector's own file screen: opens at the "fileStartPath" extra, a folder tap enters it and
 * back goes up, a file tap ticks it up to the configuration's max length, and confirm returns the
 * ticked paths under "selectedPaths".
 */
public class FileListActivity extends WrapperBaseActivity<ActivityFileListBinding, BasePresenter> {
    /**
     * Suffixes that get a picture thumbnail; any other file goes to the type listener for its
     * icon.
     */
    private static final List<String> IMAGES = Arrays.asList("png", "jpg", "jpeg", "gif", "bmp", "webp");
    /**
     * Read when the activity is constructed, so FileLauncher must have set the selector before
     * this screen starts.
     */
    private final ZFileSelector selector = FileLauncher.getSelector();
    /**
     * Paths in tap order; it is kept across folder changes, so files from several folders come
     * back together.
     */
    private final ArrayList<String> ticked = new ArrayList<>();
    private String startPath;
    /**
     * Starts at startPath and moves with folder taps and back.
     */
    private String folder;
    private BaseRecylerAdapter<ZFileBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_file_list);
    }

    @Override
    public void initView() {
        startPath = getIntent().getStringExtra("fileStartPath");
        // Starts with no rows; load fills the list once the start path is known.
        adapter = new BaseRecylerAdapter<ZFileBean>(mContext, null, R.layout.item_media) {
            @Override
            protected void onBind(View itemView, int position, ZFileBean item) {
                ItemMediaBinding row = ItemMediaBinding.bind(itemView);
                row.tvName.setText(item.getFileName());
                // Highlighting is by path, so a ticked file shows ticked again when its folder is
                // reopened; 0 clears the colour on a reused row.
                itemView.setBackgroundColor(ticked.contains(item.getFilePath()) ? 0xFFBBDEFB : 0);
                // Folders all get the same fixed icon.
                if (!item.isFile()) {
                    row.iv.setImageResource(R.drawable.ic_zfile_other);
                } else if (IMAGES.contains(ZFileHelp.getFileTypeBySuffix(item.getFileName()))) {
                    selector.getImageListener().loadImage(row.iv, new File(item.getFilePath()));
                } else {
                    selector.getTypeListener().getFileType(item.getFileName()).loadingFile(item.getFilePath(), row.iv);
                }
            }
        };
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.setAdapter(adapter);
        load(startPath);
    }

    private void load(String path) {
        folder = path;
        // Replaces every row with the new folder's listing.
        adapter.addAllAndClear(selector.getLoadListener().getFileList(mContext, path));
        showCount();
    }

    private void showCount() {
        // With 2 of at most 9 ticked the title reads 已选 2/9.
        initToolBar("已选 " + ticked.size() + "/" + selector.getConfiguration().getMaxLength());
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, position, item) -> {
            ZFileConfiguration configuration = selector.getConfiguration();
            // A folder tap opens the folder and never ticks it.
            if (!item.isFile()) {
                load(item.getFilePath());
                return;
            }
            // Tapping a ticked file unticks it even at the limit; with a limit of 3 and 3 ticked,
            // a new file shows the limit message and nothing changes.
            if (ticked.contains(item.getFilePath())) {
                ticked.remove(item.getFilePath());
            } else if (ticked.size() >= configuration.getMaxLength()) {
                ToastUtil.show(configuration.getMaxLengthStr());
                return;
            } else {
                ticked.add(item.getFilePath());
            }
            // Only the tapped row is redrawn, to update its highlight.
            adapter.notifyItemChanged(position);
            showCount();
        });
        binding.confirm.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Confirming with nothing ticked still returns RESULT_OK, with an empty list.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectedPaths", ticked));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Comparing as File ignores a trailing separator in either path; since folders are only
        // entered downward, going to the parent each time ends back at the start folder.
        if (new File(folder).equals(new File(startPath))) {
            super.onBackPressed();
        } else {
            load(new File(folder).getParent());
        }
    }
}
