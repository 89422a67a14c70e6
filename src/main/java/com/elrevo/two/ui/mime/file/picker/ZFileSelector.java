/*
 * Single shared object that holds the listeners and the ZFileConfiguration the picker uses, and
 * starts a file pick. openWithCallback wraps the caller in a ProxyFragment bound to request code
 * 4096 and the callback, then, depending on the configuration, either asks for storage permissions
 * and opens the system document picker, or opens this app's WeChat, QQ or general file-list
 * screen. The launch helpers take an Object and branch on Activity or Fragment. Because the
 * configuration lives in the singleton, a setConfiguration call applies to every later open.
 */
package com.elrevo.two.ui.mime.file.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jian.pianyingyjy.R;
import com.kathline.library.content.ContentHelper;
import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.listener.ZFileDefaultLoadListener;
import com.kathline.library.listener.ZFileListener;
import com.kathline.library.ui.ProxyFragment;
import com.kathline.library.ui.ResultCallback;
import com.kathline.library.ui.ZFileQWActivity;
import com.elrevo.two.ui.mime.file.FileListActivity;
import com.elrevo.two.utils.VTBStringUtils;
import com.viterbi.common.utils.PermissionUtils;

import java.io.File;

public class ZFileSelector {

    /**
     * 文件加载监听器
     */
    private ZFileListener.ZFileLoadListener loadListener = new ZFileDefaultLoadListener();

    /**
     * 文件类型监听器
     */
    private ZFileListener.ZFileTypeListener typeListener = new CustomFileTypeListener();

    /**
     * 图片加载监听器
     */
    private ZFileListener.ZFileImageListener imageListener = new GlideImageListener();

    /**
     * 文件操作监听器
     */
    private ZFileListener.ZFileOperateListener operateListener = new ZFileListener.ZFileOperateListener();

    /**
     * 没安装可用APP提示监听器
     */
    private ZFileListener.ZFileOpenListener openListener = new ZFileListener.ZFileOpenListener();

    /**
     * 全局配置，不配置则使用默认
     */
    private ZFileConfiguration configuration = new ZFileConfiguration();

    /**
     * Holder-class singleton: the instance is built when getInstance first touches this class, and
     * JVM class initialization makes that creation happen once even across threads.
     */
    public static final class SingletonHolder {
        private static final ZFileSelector instance = new ZFileSelector();
    }

    public static ZFileSelector getInstance() {
        return SingletonHolder.instance;
    }

    public final ZFileListener.ZFileLoadListener getLoadListener() {
        return loadListener;
    }

    public final ZFileListener.ZFileTypeListener getTypeListener() {
        return typeListener;
    }

    public final ZFileListener.ZFileImageListener getImageListener() {
        return imageListener;
    }

    public final ZFileConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Returns this so calls can be chained; the new configuration is stored as given and replaces
     * the old one for every caller.
     */
    public final ZFileSelector setConfiguration(ZFileConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * 创建参数
     *
     * @return 参数
     */
    private ArrayMap<String, Object> createParams() {
        return new ArrayMap<>();
    }

    /**
     * A null or empty path falls back to the external storage root; for example, a configured file
     * path of "" opens the list at that root. A path that does not exist throws
     * NullPointerException carrying the path in its message, before any screen is launched.
     */
    private void openFileManager(Object fragmentOrActivity, String path) {
        String startPath = path;
        if (TextUtils.isEmpty(startPath)) {
            startPath = FileLauncher.getStoragePath();
        }
        File file = new File(startPath);
        if (!file.exists()) {
            throw new NullPointerException(String.format("%s 路径不存在", startPath));
        }
        ArrayMap<String, Object> params = createParams();
        // 开启ZFile文件选择界面
        if (fragmentOrActivity instanceof Activity) {
            Activity activity = (Activity) fragmentOrActivity;
            params.put("fileStartPath", startPath);
            FileLauncher.startFromActivity(activity, FileListActivity.class, params);
        } else if (fragmentOrActivity instanceof Fragment) {
            Fragment fragment = (Fragment) fragmentOrActivity;
            params.put("fileStartPath", startPath);
            FileLauncher.startFromFragment(fragment, FileListActivity.class, params);
        } else {
            throw new IllegalArgumentException("fragmentOrActivity is not Activity or Fragment");
        }
    }

    /**
     * Sends the "ZFILE_QQ_FILE_PATH" marker under "QW_fileType", so ZFileQWActivity knows which
     * app's files to list.
     */
    private void openQqFiles(Object fragmentOrActivity) {
        ArrayMap<String, Object> params = createParams();
        // 开启ZFile文件选择界面
        if (fragmentOrActivity instanceof Activity) {
            Activity activity = (Activity) fragmentOrActivity;
            params.put("QW_fileType", "ZFILE_QQ_FILE_PATH");
            FileLauncher.startFromActivity(activity, ZFileQWActivity.class, params);
        } else if (fragmentOrActivity instanceof Fragment) {
            Fragment fragment = (Fragment) fragmentOrActivity;
            params.put("QW_fileType", "ZFILE_QQ_FILE_PATH");
            FileLauncher.startFromFragment(fragment, ZFileQWActivity.class, params);
        } else {
            throw new IllegalArgumentException("fragmentOrActivity is not Activity or Fragment");
        }
    }

    /**
     * Same as openQqFiles, but the "ZFILE_WECHAT_FILE_PATH" marker selects WeChat files.
     */
    private void openWechatFiles(Object fragmentOrActivity) {
        ArrayMap<String, Object> params = createParams();
        // 开启ZFile文件选择界面
        if (fragmentOrActivity instanceof Activity) {
            Activity activity = (Activity) fragmentOrActivity;
            params.put("QW_fileType", "ZFILE_WECHAT_FILE_PATH");
            FileLauncher.startFromActivity(activity, ZFileQWActivity.class, params);
        } else if (fragmentOrActivity instanceof Fragment) {
            Fragment fragment = (Fragment) fragmentOrActivity;
            params.put("QW_fileType", "ZFILE_WECHAT_FILE_PATH");
            FileLauncher.startFromFragment(fragment, ZFileQWActivity.class, params);
        } else {
            throw new IllegalArgumentException("fragmentOrActivity is not Activity or Fragment");
        }
    }

    /**
     * 打开系统文件选择器
     */
    private void openSystemPicker(Object fragmentOrActivity) {
        // Unlike the other launchers, a null here, or an object that is neither Activity nor
        // Fragment, just returns without starting anything.
        if (fragmentOrActivity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // 是否允许多选
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getConfiguration().getMaxLength() > 1);
        // 过滤文件类型
        if (getConfiguration().getMimeTypes() != null && getConfiguration().getMimeTypes().length > 0) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, getConfiguration().getMimeTypes());
        } else {
            intent.setType("*/*");
        }
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (fragmentOrActivity instanceof Activity) {
            Activity activity = (Activity) fragmentOrActivity;
            activity.startActivityForResult(intent, 4096);
        } else if (fragmentOrActivity instanceof Fragment) {
            Fragment fragment = (Fragment) fragmentOrActivity;
            fragment.startActivityForResult(intent, 4096);
        }
    }

    /**
     * 开始打开文件
     *
     * @param fragmentOrActivity fragmentOrActivity
     */
    public final void open(Object fragmentOrActivity) {
        // Starts a pick with no callback; the result still goes back under request code 4096.
        openWithCallback(fragmentOrActivity, null);
    }

    /**
     * 开始打开文件
     *
     * @param fragmentOrActivity fragmentOrActivity
     * @param callback           异步回调
     */
    public final void openWithCallback(Object fragmentOrActivity, ResultCallback callback) {
        ProxyFragment proxyFragment;
        // FragmentActivity is checked before Fragment; a plain Activity or any other object gets
        // no proxy, and the later branches then use the caller itself.
        if (fragmentOrActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) fragmentOrActivity;
            proxyFragment = ProxyFragment.beginRequest(activity, 4096, callback);
        } else if (fragmentOrActivity instanceof Fragment) {
            Fragment fragment = (Fragment) fragmentOrActivity;
            proxyFragment = ProxyFragment.beginRequest(fragment, 4096, callback);
        } else {
            proxyFragment = null;
        }
        // This branch calls proxyFragment.getContext(), so the system picker needs a
        // FragmentActivity or Fragment caller. The picker opens only after both storage
        // permissions are granted; a refusal shows the zfile_toast_01 toast instead.
        if (getConfiguration().isUseSystemPicker()) {
            // 权限动态申请
            PermissionUtils.requestPermissions(proxyFragment, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(proxyFragment.getContext()),
                    new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    if (success) {
                                        openSystemPicker(proxyFragment);
                                    } else {
                                       ContentHelper.showToast(proxyFragment.getContext(),proxyFragment.getContext().getString(R.string.zfile_toast_01));
                                    }
                                }
                            }
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // 跳转到自己选择页面
            switch (getConfiguration().getFilePath()) {
                case "ZFILE_WECHAT_FILE_PATH":
                    openWechatFiles(proxyFragment!=null?proxyFragment:fragmentOrActivity);
                    break;
                case "ZFILE_QQ_FILE_PATH":
                    openQqFiles(proxyFragment!=null?proxyFragment:fragmentOrActivity);
                    break;
                default:
                    openFileManager(proxyFragment!=null?proxyFragment:fragmentOrActivity, getConfiguration().getFilePath());
                    break;
            }
        }
    }

}
