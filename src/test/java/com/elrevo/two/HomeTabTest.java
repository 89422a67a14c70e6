/*
 * Checks the home tab's grid of added videos and the database behind it. Two clips are added
 * through the album picker and stored as type 0. Tapping a clip whose file was deleted drops it
 * from the grid. Tapping a live clip opens a popup, and its edit, share, export and delete actions
 * are each checked. A second test checks that getByType returns only rows of the asked type, in
 * insertion order.
 */
package com.elrevo.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevo.two.dao.DatabaseManager;
import com.elrevo.two.dao.MediaEntityDao;
import com.elrevo.two.databinding.EditPopwindowBinding;
import com.elrevo.two.databinding.FraMainOneBinding;
import com.elrevo.two.entitys.MediaEntity;
import com.elrevo.two.ui.mime.main.MainActivity;
import com.elrevo.two.ui.mime.main.fra.OneMainFragment;
import com.elrevo.two.ui.mime.video.cutting.CropDurationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

public class HomeTabTest extends AppTest {

    @Test
    public void addedVideosAreStoredAndActedOn() throws Exception {
        File a = clip("DCIM/a.mp4");
        File b = clip("Movies/b.mp4");
        // A picture next to the videos; the picker count of 2 below shows the picker was asked for
        // videos only.
        new File(storage, "DCIM/p.jpg").createNewFile();
        MainActivity activity = main();
        OneMainFragment tab = (OneMainFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        FraMainOneBinding binding = ReflectionHelpers.getField(tab, "binding");

        // Ticks items 0 and 1. The count of the returned value is the number of items the picker
        // listed.
        assertEquals("videos only", 2, album(activity, binding.add, 0, 1).getCount());
        RecyclerView grid = binding.ry;
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        MediaEntityDao dao = DatabaseManager.getInstance(activity).getMediaEntityDao();
        assertEquals(2, dao.getByType(0).size());

        // Deleting a's file makes the next tap on row 0 report it and remove that row; the test
        // relies on a being row 0.
        a.delete();
        tap(grid, 0);
        assertEquals("该原文件已被删除", toast());
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        tap(grid, 0);
        PopupWindow popup = ReflectionHelpers.getField(tab, "popwinow");
        assertTrue(popup.isShowing());
        EditPopwindowBinding actions = ReflectionHelpers.getField(tab, "editPopwindowBinding");
        click(actions.edit);
        Intent edit = next(activity);
        assertEquals(CropDurationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(b.getPath(), edit.getStringExtra("path"));
        assertFalse(popup.isShowing());
        click(actions.share);
        // Share starts a chooser, so the ACTION_SEND intent is read from its EXTRA_INTENT.
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        click(actions.export);
        assertEquals("已导出至相册", toast());
        // Export must copy the clip into the public Movies folder under the same file name.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "b.mp4").exists());
        click(actions.delete);
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(0, dao.getByType(0).size());
    }

    @Test
    public void daoFiltersByType() {
        MediaEntityDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMediaEntityDao();
        dao.insertAll(Arrays.asList(new MediaEntity("/a", "a", 0), new MediaEntity("/b", "b", 1), new MediaEntity("/c", "c", 1)));
        // The type 1 rows come back as /b then /c, the order in which they were inserted.
        assertEquals(Arrays.asList("/b", "/c"), dao.getByType(1).stream().map(MediaEntity::getPath).toList());
        assertEquals(1, dao.getByType(0).size());
    }
}
