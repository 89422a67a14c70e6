// Stand-in for the file library, which no registry serves.
package com.kathline.library.listener;

import android.content.Context;
import android.widget.ImageView;

import com.kathline.library.common.FileType;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.type.TxtType;
import com.kathline.library.util.ZFileHelp;

import java.io.File;
import java.util.List;

public class ZFileListener {

    /** Lists one folder. */
    public interface ZFileLoadListener {
        List<ZFileBean> getFileList(Context context, String folder);
    }

    /** The type of a file, by its suffix. */
    public static class ZFileTypeListener {
        public FileType getFileType(String fileName) {
            return "txt".equals(ZFileHelp.getFileTypeBySuffix(fileName)) ? new TxtType() : new FileType();
        }
    }

    public abstract static class ZFileImageListener {
        public abstract void loadImage(ImageView imageView, File file);
    }

    /** Operations on files (copy, move, delete): none of them is offered by this stand-in. */
    public static class ZFileOperateListener {
    }

    /** What to do when no app opens a file: this stand-in shows a toast (ZFileUtil). */
    public static class ZFileOpenListener {
    }
}
