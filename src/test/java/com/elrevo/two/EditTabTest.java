/*
 * Drives the main screen's third tab end to end. Each of its three entries is tried through the
 * album picker. The crop entry cuts a 1 to 3 second range out of a clip, and the result is checked
 * in the database and in the file, then listed, opened and deleted. A second test gives the crop
 * screen a reversed range and then a file that is not a video, and checks that neither leaves a
 * type 1 row.
 */
package com.elrevo.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevo.two.dao.DatabaseManager;
import com.elrevo.two.databinding.ActivityCropDurationBinding;
import com.elrevo.two.databinding.FraMainThreeBinding;
import com.elrevo.two.entitys.MediaEntity;
import com.elrevo.two.ui.mime.main.MainActivity;
import com.elrevo.two.ui.mime.video.TrimVideoActivity;
import com.elrevo.two.ui.mime.video.cutting.CropDurationActivity;

import org.junit.Test;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class EditTabTest extends AppTest {

    /**
     * Ticks the first album item from the given entry and returns the intent that main started
     * next; the test expects null from an entry that starts nothing.
     */
    private static Intent pick(MainActivity main, View entry) {
        album(main, entry, 0);
        return next(main);
    }

    /**
     * Types the start and end seconds as text and presses save. It returns the screen unfinished,
     * so the caller can wait on it or read the toast it shows.
     */
    private CropDurationActivity cut(Intent intent, String start, String end) {
        CropDurationActivity screen = open(CropDurationActivity.class, intent);
        ActivityCropDurationBinding binding = ReflectionHelpers.getField(screen, "binding");
        binding.etStart.setText(start);
        binding.etEnd.setText(end);
        click(binding.save);
        return screen;
    }

    /**
     * Type 1 rows are the ones the test expects a cut to produce; the home tab stores added videos
     * as type 0.
     */
    private static List<MediaEntity> saved() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMediaEntityDao().getByType(1);
    }

    @Test
    public void cutRangeIsSavedListedOpenedAndDeleted() throws Exception {
        clip("Movies/clip.mp4");
        MainActivity main = main();
        click(ReflectionHelpers.<View>getField(ReflectionHelpers.getField(main, "binding"), "rbThree"));
        FraMainThreeBinding tab = ReflectionHelpers.getField(main.getSupportFragmentManager().findFragmentByTag("f1"), "binding");

        assertEquals(TrimVideoActivity.class.getName(), pick(main, tab.splj).getComponent().getClassName());
        assertNull("sptx opens nothing", pick(main, tab.sptx));
        Intent crop = pick(main, tab.spcj);
        assertEquals(CropDurationActivity.class.getName(), crop.getComponent().getClassName());
        CropDurationActivity screen = cut(crop, "1", "3");
        waitFor(screen::isFinishing);
        assertEquals("已保存", toast());
        Track track = MovieCreator.build(saved().get(0).getPath()).getTracks().get(0);
        // A range of 1 to 3 should give a track of 3 - 1 = 2 seconds. Duration divided by
        // timescale turns media units into seconds, and 0.1 s of error is allowed.
        assertEquals(2.0, (double) track.getDuration() / track.getTrackMetaData().getTimescale(), 0.1);

        // Pausing and resuming main is how the test makes the tab read its list again after the
        // save.
        mainController.pause().resume();
        RecyclerView grid = tab.ryHistory;
        assertEquals(1, grid.getAdapter().getItemCount());
        tap(grid, 0);
        assertEquals(Intent.ACTION_VIEW, next(main).getAction());
        // A long press asks for confirmation; the positive button must remove both the grid row
        // and the type 1 database row.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, grid.getAdapter().getItemCount());
        assertTrue(saved().isEmpty());
    }

    @Test
    public void refusedInputSavesNothing() throws Exception {
        File video = clip("clip.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropDurationActivity.class).putExtra("path", video.getPath());
        // Reversed range: the end of 1 comes before the start of 3.
        cut(intent, "3", "1");
        assertEquals("结束时间须大于开始时间", toast());
        File notVideo = new File(storage, "note.mp4");
        Files.write(notVideo.toPath(), "not a video".getBytes());
        // Same intent with the path switched to a text file named .mp4, so only the file's content
        // differs from a real clip.
        cut(intent.putExtra("path", notVideo.getPath()), "1", "3");
        assertEquals("无法读取该视频", toast());
        assertTrue(saved().isEmpty());
    }
}
