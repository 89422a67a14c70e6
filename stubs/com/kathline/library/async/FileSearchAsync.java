// Stand-in for the file library, which no registry serves.
package com.kathline.library.async;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.util.ZFileHelp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Finds the files under external storage whose suffix is one of the given ones, in any case. */
public class FileSearchAsync extends FileAsync {

    public FileSearchAsync(Context context, Callback callback) {
        super(context, callback);
    }

    public void start(String[] suffixes) {
        List<String> wanted = Arrays.asList(suffixes);
        load(() -> {
            List<ZFileBean> beans = new ArrayList<>();
            for (File file : FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(),
                    f -> f.isFile() && wanted.contains(ZFileHelp.getFileTypeBySuffix(f.getName())), true)) {
                beans.add(new ZFileBean(file));
            }
            return beans;
        });
    }
}
