/*
 * Shows the stored media entries of type 1 in a two-column grid and reloads them from the database
 * each time the fragment resumes. The crop and trim buttons ask for storage permissions, then open
 * a picker for a single video and send its path to the matching screen. A tap on an entry opens
 * its file, and a long press asks for confirmation and then deletes the entry. The adapter built
 * in initView is used by bindEvent and setList, so initView must run before either of them. The
 * shared list keeps the rows that were loaded last, and long-press positions index into it.
 */
package com.elrevo.two.ui.mime.main.fra;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jian.pianyingyjy.R;
import com.kathline.library.util.ZFileUtil;
import com.elrevo.two.dao.DatabaseManager;
import com.elrevo.two.databinding.FraMainThreeBinding;
import com.elrevo.two.entitys.MediaEntity;
import com.elrevo.two.ui.adapter.MainOneAdapter;
import com.elrevo.two.ui.mime.video.TrimVideoActivity;
import com.elrevo.two.ui.mime.video.cutting.CropDurationActivity;
import com.elrevo.two.utils.GlideEngine;
import com.elrevo.two.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.constants.AppConstants;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {
    /**
     * Rows from the last setList call; the long-press handler reads entries from here by adapter
     * position, so it must match what the adapter shows.
     */
    public List<MediaEntity> list = new ArrayList<>();
    private MainOneAdapter adapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void initView() {
        // The adapter starts with no data; setList fills it.
        adapter = new MainOneAdapter(mContext, null, R.layout.item_main_one);
        // Two columns, scrolling vertically, not reversed.
        binding.ryHistory.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        binding.ryHistory.setAdapter(adapter);
        binding.ryHistory.addItemDecoration(new ItemDecorationPading(10));
        // Changes to the items do not change the RecyclerView's own size, so it can skip a full
        // layout pass.
        binding.ryHistory.setHasFixedSize(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the grid show database changes made while the fragment
        // was hidden.
        setList();

        CoreManager.getInstance().onPageResume(getActivity(), AppConstants.PAGE_RESUME_KEY);
    }

    /**
     * These codes only choose a branch in the picker callback; start captures them in a closure
     * rather than sending them with an activity request.
     */
    public static final int REQUEST_CODE_CHOOSE_EFFECT = 25;
    public static final int REQUEST_CODE_CHOOSE_CROP = 26;      //视频裁剪
    public static final int REQUEST_CODE_CHOOSE_27 = 27;
    public static final int REQUEST_CODE_CHOOSE_TRIM = 46;      //视频截取


    /**
     * Asks for both storage permissions, and only when the callback gets true does it open a
     * video-only picker capped at multiCount items. chooseCode is captured so the selection
     * callback knows which screen to launch.
     */
    private void start(int multiCount, boolean isCamera, int chooseCode) {
        PermissionUtils.requestPermissions(this,
                true,
                true,
                "",
                "当前功能需要使用存储权限,点击确定获取",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean show) {
                        if (show) {
                            EasyPhotos.createAlbum(mContext, isCamera, true, GlideEngine.getInstance())
                                    .onlyVideo().k(3)
                                    .setCount(multiCount)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                            // Only the first picked item is used; a null or empty
                                            // result, or an empty path, opens nothing, and the
                                            // effect branch never opens a screen.
                                            switch (chooseCode) {
                                                case REQUEST_CODE_CHOOSE_EFFECT:
                                                    if(resultPhotos != null && resultPhotos.size() > 0) {
                                                        TextUtils.isEmpty(resultPhotos.get(0).path);
                                                    }
                                                    break;
                                                case REQUEST_CODE_CHOOSE_CROP:
                                                    if (resultPhotos != null && resultPhotos.size() > 0) {
                                                        if (!TextUtils.isEmpty(resultPhotos.get(0).path)) {
                                                            // An empty string is passed as the second argument
                                                            // to the crop screen.
                                                            CropDurationActivity.startActivity(mContext, resultPhotos.get(0).path, "");
                                                        }
                                                    }
                                                    break;
                                                case REQUEST_CODE_CHOOSE_TRIM:
                                                    if(resultPhotos != null && resultPhotos.size() > 0) {
                                                        if (!TextUtils.isEmpty(resultPhotos.get(0).path)) {
                                                            TrimVideoActivity.startActivity(mContext, resultPhotos.get(0).path);
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                        }
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        // Every click bound in the layout goes to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MediaEntity>() {
            @Override
            public void onItemClick(View view, int position, MediaEntity mediaEntity) {
                // Opens the entry's stored path in relation to the tapped view.
                ZFileUtil.openFile(mediaEntity.getPath(), view);
            }
        });

        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                DialogUtil.showConfirmDialog(mContext, "删除", "是否删除视频", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        try {
                            if (list != null) {
                                // Deletes the row at the long-pressed position in the last loaded
                                // list, then reloads so the grid and list match again; any
                                // exception from the lookup or deletion is caught and the grid is
                                // left as it was.
                                DatabaseManager.getInstance(mContext).getMediaEntityDao().delete(list.get(position));
                                setList();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Both crop buttons start the same single-video crop flow.
            case R.id.spcj://视频裁剪
            case R.id.spcj_02:
                start(1, false, REQUEST_CODE_CHOOSE_CROP);
                break;
            case R.id.splj:
                start(1, false, REQUEST_CODE_CHOOSE_TRIM);
                break;
            case R.id.sptx:
                start(1, false, REQUEST_CODE_CHOOSE_EFFECT);
                break;
        }
    }

    /**
     * Clears and refills the shared list with type-1 rows, queried synchronously on the calling
     * thread, then hands that same list to the adapter.
     */
    public void setList() {
        list.clear();
        list.addAll(DatabaseManager.getInstance(mContext).getMediaEntityDao().getByType(1));
        if (list != null) {
            adapter.addAllAndClear(list);
        }
    }

    @Override
    public int onSetLayoutId() {
        // Layout inflated for this fragment.
        return R.layout.fra_main_three;
    }
}
