// Stand-in for the file library, which no registry serves.
package com.kathline.library.content;

import java.io.File;

public class ZFileBean {
    private final String fileName;
    private final String filePath;
    private final boolean isFile;

    public ZFileBean(File file) {
        fileName = file.getName();
        filePath = file.getPath();
        isFile = file.isFile();
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isFile() {
        return isFile;
    }
}
