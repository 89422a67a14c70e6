/*
 * initView parses the file named by the "path" extra into movie and shows its length; save checks
 * the typed seconds and then runs cut and the database insert off the main thread under a loading
 * dialog. cut clips each track to the sample range covering the seconds, pulls video back to a key
 * frame, and muxes the result. screenTitle is the one hook a subclass changes.
 */
package com.elrevo.two.ui.mime.video.cutting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.jian.pianyingyjy.R;
import com.elrevo.two.dao.DatabaseManager;
import com.elrevo.two.databinding.ActivityCropDurationBinding;
import com.elrevo.two.entitys.MediaEntity;
import com.elrevo.two.widget.view.LoadingDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.util.ToastUtil;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Keeps a time range of an mp4: the user sets a start and an end second, and save writes that
 * range as a new mp4 in the app's own storage and stores it as a type-1 MediaEntity.
 */
public class CropDurationActivity extends WrapperBaseActivity<ActivityCropDurationBinding, BasePresenter> {
    /**
     * Parsed once in initView; null when the file could not be read, which save checks before
     * cutting.
     */
    private Movie movie;

    public static void startActivity(Context context, String path, String title) {
        context.startActivity(new Intent(context, CropDurationActivity.class).putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_duration);
    }

    /**
     * Subclasses override this to reuse the whole screen under another title.
     */
    protected String screenTitle() {
        return "视频裁剪";
    }

    @Override
    public void initView() {
        initToolBar(screenTitle());
        String path = getIntent().getStringExtra("path");
        binding.tvName.setText(new File(path).getName());
        try {
            // A file that is not a readable mp4 throws here and leaves movie null.
            movie = MovieCreator.build(path);
            // The first track sets the length: 360000 units at a timescale of 90000 shows 时长：4.0秒.
            binding.tvDuration.setText(String.format("时长：%.1f秒", duration(movie)));
        } catch (Exception e) {
            binding.tvDuration.setText("无法读取该视频");
        }
    }

    @Override
    public void bindEvent() {
        binding.save.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Blank or non-numeric text throws NumberFormatException, so both fields must hold numbers
        // before anything else is checked.
        double start, end;
        try {
            start = Double.parseDouble(binding.etStart.getText().toString());
            end = Double.parseDouble(binding.etEnd.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.show("请输入开始和结束时间");
            return;
        }
        if (movie == null) {
            ToastUtil.show("无法读取该视频");
            return;
        }
        // An end past the video's length is allowed; cut then keeps everything up to the last
        // sample.
        if (end <= start || start < 0) {
            ToastUtil.show("结束时间须大于开始时间");
            return;
        }
        // The app's own external Movies folder, so writing needs no storage permission.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // The millisecond timestamp keeps each save from overwriting an earlier one.
        File out = new File(dir, "cut_" + System.currentTimeMillis() + ".mp4");
        LoadingDialog loading = new LoadingDialog();
        // The platform fragment manager, matching LoadingDialog's platform DialogFragment.
        loading.showDialog(getFragmentManager(), "cut");
        // Writing and inserting run on an IO thread; the row is added only after the file is fully
        // written.
        Observable.fromCallable(() -> {
            cut(movie, start, end, out);
            DatabaseManager.getInstance(mContext).getMediaEntityDao()
                    .insertAll(Collections.singletonList(new MediaEntity(out.getPath(), out.getName(), 1)));
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            loading.dismissDialog();
            ToastUtil.show("已保存");
            finish();
        }, e -> {
            loading.dismissDialog();
            // Any failure, a cut with nothing in range or a failed insert included, removes the
            // output so no stray file is left.
            out.delete();
            ToastUtil.show("保存失败");
        });
    }

    /**
     * Track length in seconds, duration units divided by units per second.
     */
    private static double duration(Movie movie) {
        Track track = movie.getTracks().get(0);
        return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
    }

    /** Writes the samples of every track between start and end seconds; video starts at a key frame. */
    static void cut(Movie source, double start, double end, File out) throws Exception {
        // A new Movie receives only the clipped tracks; the source stays as parsed, so later saves
        // can cut it again.
        Movie movie = new Movie();
        for (Track track : source.getTracks()) {
            long timescale = track.getTrackMetaData().getTimescale();
            long[] durations = track.getSampleDurations();
            // from = -1 means no sample starts at or after start yet; to defaults to past the last
            // sample.
            int from = -1, to = durations.length;
            double time = 0;
            // time is when sample i starts: with 0.5 s samples, start 1.0 and end 2.5, from
            // becomes 2 and to becomes 5, keeping samples 2 to 4.
            for (int i = 0; i < durations.length; i++) {
                if (from < 0 && time >= start) {
                    from = i;
                }
                if (time >= end) {
                    to = i;
                    break;
                }
                time += (double) durations[i] / timescale;
            }
            // Sync sample numbers are 1-based, hence the - 1; null means every sample is a key
            // frame and from is kept.
            long[] sync = track.getSyncSamples();
            int key = from;
            // Moves from back to the last key frame at or before it: with key frames at samples 1
            // and 4 and from = 5, from becomes 3; a from of -1 stays -1.
            for (int i = 0; sync != null && i < sync.length && sync[i] - 1 <= from; i++) {
                key = (int) sync[i] - 1;
            }
            from = key;
            // A track with no sample in the range, for example a shorter audio track, is left out
            // instead of failing.
            if (from >= 0 && from < to) {
                movie.addTrack(new ClippedTrack(track, from, to));
            }
        }
        // Thrown when no track has samples in the range; the caller's error path then deletes the
        // file and reports the failure.
        if (movie.getTracks().isEmpty()) {
            throw new IllegalArgumentException("nothing in that range");
        }
        // try-with-resources closes the stream even if writing fails.
        Container container = new DefaultMp4Builder().build(movie);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            container.writeContainer(stream.getChannel());
        }
    }
}
