/*
 * Home page that lists saved videos in a two-column grid through ThreeMainPresenter. Each resume
 * calls loadVideos, and putAllVideo hands a non-null list to the adapter. Videos picked in the
 * album are wrapped as MediaEntity and passed to insertVideos. Tapping an item whose file is
 * missing deletes its record. Otherwise the item is stored in et_media and a bottom popup opens
 * with edit, delete, export and share, which go through onClickCallback along with the tab and add
 * buttons. The media list and the album each open only after storage permissions are granted.
 */
package com.elrevo.two.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.UriUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jian.pianyingyjy.R;
import com.kathline.library.content.ZFileConfiguration;
import com.elrevo.two.databinding.EditPopwindowBinding;
import com.elrevo.two.databinding.FraMainOneBinding;
import com.elrevo.two.entitys.MediaEntity;
import com.elrevo.two.ui.adapter.MainOneAdapter;
import com.elrevo.two.ui.mime.file.MediaListActivity;
import com.elrevo.two.ui.mime.file.picker.FileLauncher;
import com.elrevo.two.ui.mime.video.cutting.CropDurationActivity;
import com.elrevo.two.utils.GlideEngine;
import com.elrevo.two.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.constant.PageKeys;
import com.viterbi.common.util.GalleryUtil;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, ThreeMainPresenter> implements ThreeMainView {


    /**
     * The popup and its binding are created on first use and reused afterwards.
     */
    private PopupWindow popwinow;
    private EditPopwindowBinding editPopwindowBinding;
    private MainOneAdapter adapter;
    /**
     * The item last tapped in the grid. Every popup action reads it, so it must be set before
     * showPopWindow.
     */
    private MediaEntity et_media;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    @Override
    public void initView() {
        // The presenter gets the fragment as its view and mContext.
        createPresenter(new ThreeMainPresenterImpl(this, mContext));
        //适配器
        adapter = new MainOneAdapter(mContext, null, R.layout.item_main_one);

        // Two columns, scrolling vertically.
        binding.ry.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));

        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(10));
        binding.ry.setHasFixedSize(true);

        // Layout click handlers bound through this data-binding variable reach onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        AdManager.getInstance().showBanner(getActivity(), binding.container5);
    }


    private void showPopWindow() {
        // The dismiss listener captures these attributes and sets their alpha back to 1 when the
        // popup closes.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Built once; later calls only show the existing popup again.
        if (editPopwindowBinding == null || popwinow == null) {
            editPopwindowBinding = EditPopwindowBinding.inflate(getLayoutInflater());

            // 创建PopupWindow对象，指定宽度和高度
            popwinow = new PopupWindow(editPopwindowBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The transparent background together with outside touchability lets a tap outside the
            // popup dismiss it.
            popwinow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popwinow.setOutsideTouchable(true);
            popwinow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
            // The height from the constructor is replaced by wrap-content.
            popwinow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popwinow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popwinow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    mContext.getWindow().setAttributes(params);
                }
            });
            // The four popup buttons share the fragment's click handler, so their ids are handled
            // in onClickCallback.
            editPopwindowBinding.edit.setOnClickListener(this);
            editPopwindowBinding.delete.setOnClickListener(this);
            editPopwindowBinding.export.setOnClickListener(this);
            editPopwindowBinding.share.setOnClickListener(this);
        }
        // 设置显示的位置
        popwinow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * type goes to MediaListActivity under the key "type": tab2 passes 0, tab3 passes 1 and tab4
     * passes 2. If any permission is refused, nothing opens.
     */
    private void skipMedia(int type) {
        PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean allGranted) {
                if (allGranted) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    skipAct(MediaListActivity.class, bundle);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // 在这里处理返回结果
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent dataIntent = result.getData();
            }
        }
    });

    /**
     * Opens the album for videos only, up to maxCount, with a camera entry when hasCamera is set.
     * The album runs only after both storage permissions are granted.
     */
    private void start(int maxCount, boolean hasCamera, int mTabIndex) {
        PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean allGranted) {
                if (allGranted) {
                    EasyPhotos.createAlbum(mContext, hasCamera, true, GlideEngine.getInstance()).onlyVideo().setFileProviderAuthority("com.jian.pianyingyjyfileProvider").k(1).setCount(maxCount).start(new SelectCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                            // 选择的结果, 回调接口
                            List<MediaEntity> list = new ArrayList<>();
                            for (Photo resultPhoto : resultPhotos) {
                                // Each picked video becomes an entity with its path, its name and
                                // 0 as the third value, and the whole batch is inserted at once.
                                list.add(new MediaEntity(resultPhoto.path, resultPhoto.name, 0));
                            }
                            presenter.insertVideos(list);
                        }
                    });
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MediaEntity>() {
            @Override
            public void onItemClick(View itemView, int position, MediaEntity item) {
                // A record whose file is gone is removed, with a toast, and no popup is shown.
                if (!new File(item.getPath()).exists()) {
                    ToastUtil.show("该原文件已被删除");
                    presenter.deleteVideo(item);
                    return;
                }
                et_media = item;
                showPopWindow();
            }
        });

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                // Picker setup: at most 9 files, with a message when more are chosen, request code
                // 4096, and the library's own picker instead of the system one.
                ZFileConfiguration configuration = new ZFileConfiguration.Builder()
                        .a(2)
                        .requestCode(4096)
                        .maxLength(9)
                        .maxLengthStr("最多选9个！")
                        .useSystemPicker(false)
                        .build();
                FileLauncher.getSelector()
                        .setConfiguration(configuration)
                        .open(mContext);
                         break;
            case R.id.tab2:
                skipMedia(0);
                break;
            case R.id.tab3:
                skipMedia(1);
                break;
            case R.id.tab4:
                skipMedia(2);
                break;
            case R.id.add:
                // Up to 9 videos, with a camera entry; the third argument is not read by start.
                start(9, true, 1);

                break;
            case R.id.delete:
                // Deletes the record of the tapped item and closes the popup.
                presenter.deleteVideo(et_media);
                popwinow.dismiss();
                break;
            case R.id.edit:
                // Opens the duration cutter on the tapped file, with an empty string as the second
                // argument.
                CropDurationActivity.startActivity(mContext, et_media.getPath(), "");
                popwinow.dismiss();
                break;

            case R.id.share:
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("video/*")
                        .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(et_media.getPath()))), ""));
                popwinow.dismiss();

                break;

            case R.id.export:
                // Copies the tapped file to the gallery, then confirms with a toast.
                GalleryUtil.saveToGallery(mContext, et_media.getPath());
                ToastUtil.show("已导出至相册");
                popwinow.dismiss();

                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes from other screens, such as cut or added videos,
        // show up when the page returns.
        presenter.loadVideos();
        AdManager.getInstance().showPageAd(getActivity(), PageKeys.PAGE_ONE);
    }

    @Override
    public void putAllVideo(List<MediaEntity> list) {
        // A null list is ignored and leaves the current grid contents in place.
        if (list != null)
            adapter.addAllAndClear(list);
    }

}
