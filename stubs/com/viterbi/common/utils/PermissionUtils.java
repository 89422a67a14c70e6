// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.utils;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.Map;

/**
 * Asks for permissions: granted already -> true at once; otherwise a confirm dialog explains why,
 * and OK asks the system through the activity's result registry.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onResult(boolean allGranted);
    }

    public static void requestPermissions(Fragment fragment, boolean showExplain, boolean showDenied, String title,
                                          String message, boolean showSetting, String deniedPrompt,
                                          PermissionCallback callback, String... permissions) {
        FragmentActivity activity = fragment.requireActivity();
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        DialogUtil.showConfirmDialog(activity, title, message, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                launcher[0] = activity.getActivityResultRegistry().register("permissions" + System.nanoTime(),
                        new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                            launcher[0].unregister();
                            boolean all = !result.isEmpty() && !result.containsValue(false);
                            if (!all) {
                                ToastUtil.show(deniedPrompt);
                            }
                            callback.onResult(all);
                        });
                ((ActivityResultLauncher<String[]>) launcher[0]).launch(permissions);
            }

            @Override
            public void cancel() {
                ToastUtil.show(deniedPrompt);
                callback.onResult(false);
            }
        });
    }
}
