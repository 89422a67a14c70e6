/*
 * Gives txt, xml and json files the custom TextFileType, and leaves every other suffix to the
 * library's default type lookup.
 */
package com.elrevo.two.ui.mime.file.picker;

import com.kathline.library.common.FileType;
import com.kathline.library.listener.ZFileListener;
import com.kathline.library.util.ZFileHelp;

public class CustomFileTypeListener extends ZFileListener.ZFileTypeListener {
    
    @Override
    public FileType getFileType(String fileName) {
        switch (ZFileHelp.getFileTypeBySuffix(fileName)) {
            case "txt":
            case "xml":
            case "json":
                return new TextFileType(); //加载自定义后缀类
        }
        return super.getFileType(fileName); //加载默认类
    }
    
}
