/*
 * Static helpers that start a target Activity for result from either an Activity or a Fragment,
 * copying a key-value map into the Intent extras.
 */
package com.elrevo.two.ui.mime.file.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class FileLauncher {

    /**
     * 获取存储单元路径
     *
     * @return 存储单元路径
     */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 提供文件选择器
     *
     * @return 文件选择器
     */
    public static ZFileSelector getSelector() {
        return ZFileSelector.getInstance();
    }

    /**
     * 从Activity启动
     *
     * @param activity    Activity
     * @param targetClass 携带选项选项的目标Activity
     * @param params      目标Activity参数
     */
    public static void startFromActivity(Activity activity, Class<?> targetClass, ArrayMap<String, Object> params) {
        // A null target class makes the call do nothing, with no error.
        if (targetClass != null) {
            Intent intent = new Intent(activity, targetClass);
            if (params != null) {
                Bundle bundle = toBundle(params);
                intent.putExtras(bundle);
            }
            // Request code 4096 is the same code ZFileSelector uses, so results from any picker
            // screen arrive under one code.
            activity.startActivityForResult(intent, 4096);
        }
    }

    /**
     * 从Fragment启动
     *
     * @param fragment    Fragment
     * @param targetClass 携带选项选项的目标Activity
     * @param params      目标目标参数
     */
    public static void startFromFragment(Fragment fragment, Class<?> targetClass, ArrayMap<String, Object> params) {
        if (targetClass != null) {
            Intent intent = new Intent(fragment.getContext(), targetClass);
            if (params != null) {
                Bundle bundle = toBundle(params);
                intent.putExtras(bundle);
            }
            // Started through the Fragment, so the result is delivered to that Fragment, not only
            // to its host Activity.
            fragment.startActivityForResult(intent, 4096);
        }
    }

    /**
     * 映射bundle
     *
     * @param params 参数
     * @return bundle
     */
    public static Bundle toBundle(ArrayMap<String, Object> params) {
        // The checks run in order, and the boxed numbers and Boolean come before Serializable
        // because they are Serializable too; a String such as a start path falls into
        // putSerializable, a value that is both Serializable and Parcelable goes in as
        // Serializable, and null or any other type is dropped silently.
        Bundle bundle = new Bundle();
        Set<Map.Entry<String, Object>> entrys = params.entrySet();
        for (Map.Entry<String, Object> entry : entrys) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            }
        }
        return bundle;
    }

}
