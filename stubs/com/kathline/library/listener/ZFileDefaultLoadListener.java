// Stand-in for the file library, which no registry serves.
package com.kathline.library.listener;

import android.content.Context;

import com.kathline.library.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Lists a folder's visible entries: folders first, then files, each by name. */
public class ZFileDefaultLoadListener implements ZFileListener.ZFileLoadListener {
    @Override
    public List<ZFileBean> getFileList(Context context, String folder) {
        File[] files = new File(folder).listFiles(f -> !f.isHidden());
        List<ZFileBean> beans = new ArrayList<>();
        if (files == null) {
            return beans;
        }
        Arrays.sort(files, Comparator.comparing((File f) -> f.isFile()).thenComparing(f -> f.getName().toLowerCase()));
        for (File file : files) {
            beans.add(new ZFileBean(file));
        }
        return beans;
    }
}
