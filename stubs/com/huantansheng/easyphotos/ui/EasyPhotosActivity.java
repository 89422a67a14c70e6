// Stand-in for the album picker library, which no registry serves.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos (or pictures and videos) under external storage, lets the user tick up to the
 * most, and hands the ticked ones to the callback on confirm; back cancels.
 */
public class EasyPhotosActivity extends Activity {
    private EasyPhotos request;
    private List<File> files;
    private final ArrayList<Photo> ticked = new ArrayList<>();
    private Button confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = EasyPhotos.request;
        // This stub walks external storage and tells videos from images by a MIME type guessed
        // from the file name; the real library reads its items from the device's media store.
        files = FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), f -> {
            String mime = URLConnection.guessContentTypeFromName(f.getName());
            return mime != null && (mime.startsWith("video") || !request.videoOnly && mime.startsWith("image"));
        }, true);
        ListView list = new ListView(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                File file = files.get(position);
                LinearLayout row = new LinearLayout(EasyPhotosActivity.this);
                ImageView thumb = new ImageView(EasyPhotosActivity.this);
                request.engine.loadPhoto(EasyPhotosActivity.this, file.getPath(), thumb);
                CheckBox name = new CheckBox(EasyPhotosActivity.this);
                name.setText(file.getName());
                name.setClickable(false);
                name.setFocusable(false);
                name.setChecked(indexOf(file) >= 0);
                row.addView(thumb, 160, 160);
                row.addView(name);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> tick(files.get(position)));
        confirm = new Button(this);
        confirm.setOnClickListener(v -> {
            finish();
            // isOriginal is always false here, while the real album reports whether its
            // original-size option was chosen.
            request.callback.onResult(ticked, false);
        });
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(confirm, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(page);
        showCount();
    }

    private int indexOf(File file) {
        for (int i = 0; i < ticked.size(); i++) {
            if (ticked.get(i).path.equals(file.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void tick(File file) {
        int index = indexOf(file);
        if (index >= 0) {
            ticked.remove(index);
        } else if (ticked.size() >= request.maxCount) {
            Toast.makeText(this, "最多只能选择" + request.maxCount + "个", Toast.LENGTH_SHORT).show();
        } else {
            ticked.add(new Photo(file.getName(), file.getPath()));
        }
        showCount();
    }

    private void showCount() {
        confirm.setText("完成(" + ticked.size() + "/" + request.maxCount + ")");
        confirm.setEnabled(!ticked.isEmpty());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        request.callback.onCancel();
    }
}
