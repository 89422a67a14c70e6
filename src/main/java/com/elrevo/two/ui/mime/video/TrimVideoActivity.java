package com.elrevo.two.ui.mime.video;

import android.content.Context;
import android.content.Intent;

import com.elrevo.two.ui.mime.video.cutting.CropDurationActivity;

/** The trim screen: it keeps a time range as CropDurationActivity does, under its own title. */
public class TrimVideoActivity extends CropDurationActivity {

    public static void startActivity(Context context, String path) {
        context.startActivity(new Intent(context, TrimVideoActivity.class).putExtra("path", path));
    }

    @Override
    protected String screenTitle() {
        return "视频截取";
    }
}
