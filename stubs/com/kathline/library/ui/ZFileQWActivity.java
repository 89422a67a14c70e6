// Stand-in for the file library, which no registry serves.
package com.kathline.library.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.kathline.library.content.ZFileBean;
import com.kathline.library.listener.ZFileDefaultLoadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Lists the QQ or WeChat download folder, named by the "QW_fileType" extra. */
public class ZFileQWActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean qq = "ZFILE_QQ_FILE_PATH".equals(getIntent().getStringExtra("QW_fileType"));
        setTitle(qq ? "QQ文件" : "微信文件");
        File folder = new File(Environment.getExternalStorageDirectory(), qq
                ? "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv" : "Android/data/com.tencent.mm/MicroMsg/Download");
        List<String> names = new ArrayList<>();
        for (ZFileBean bean : new ZFileDefaultLoadListener().getFileList(this, folder.getPath())) {
            names.add(bean.getFileName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
