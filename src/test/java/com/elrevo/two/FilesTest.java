/*
 * Covers the home tab's file entries. One test checks that the video list finds video files in any
 * folder and in either letter case, skips an mp3, picks up a clip added before a refresh, and
 * opens a row with a video MIME type. Another walks the file selector: it enters and leaves a
 * folder, has a tenth tick refused, gets nine paths back, and passes that result to a callback
 * registered with the launcher. The last checks that a configuration asking for the system picker
 * starts the document picker with multiple choice.
 */
package com.elrevo.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrevo.two.databinding.ActivityFileListBinding;
import com.elrevo.two.databinding.ActivityMediaListBinding;
import com.elrevo.two.databinding.FraMainOneBinding;
import com.elrevo.two.ui.mime.file.FileListActivity;
import com.elrevo.two.ui.mime.file.MediaListActivity;
import com.elrevo.two.ui.mime.file.picker.FileLauncher;
import com.elrevo.two.ui.mime.main.MainActivity;
import com.kathline.library.content.ZFileConfiguration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FilesTest extends AppTest {

    /**
     * ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so "f0" is the
     * first tab's fragment.
     */
    private FraMainOneBinding homeTab(MainActivity activity) {
        return ReflectionHelpers.getField(activity.getSupportFragmentManager().findFragmentByTag("f0"), "binding");
    }

    @Test
    public void videoListFindsRefreshesAndOpens() throws Exception {
        clip("Movies/a.mp4");
        clip("DCIM/B.MP4");
        // With the audio file present, the expected count of 2 shows that only videos are listed;
        // B.MP4 checks an upper-case extension.
        new File(storage, "song.mp3").createNewFile();
        MainActivity main = main();
        click(homeTab(main).tab3);
        MediaListActivity list = open(MediaListActivity.class, next(main));
        ActivityMediaListBinding binding = ReflectionHelpers.getField(list, "binding");
        assertEquals("我的视频", list.getTopicTitle().getText().toString());
        waitFor(() -> binding.ry.getAdapter().getItemCount() == 2);

        clip("c.3gp");
        // Calls the listener that SwipeRefreshLayout keeps in mListener, as a swipe would, then
        // runs the main looper one second ahead before waiting for the third row.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(binding.swipeFresh, "mListener").onRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> binding.ry.getAdapter().getItemCount() == 3);

        tap(binding.ry, 0);
        Intent view = next(list);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getType().startsWith("video/"));
    }

    @Test
    public void fileSelectorTicksUpToNineAndReturnsThem() throws Exception {
        // The tap on row 0 below expects this empty folder to sort first, so opening it shows zero
        // rows.
        new File(storage, "0docs").mkdirs();
        for (int i = 0; i < 10; i++) {
            new File(storage, "f" + i + ".txt").createNewFile();
        }
        MainActivity main = main();
        click(homeTab(main).tab1);
        Intent started = next(main);
        assertEquals(storage.getPath(), started.getStringExtra("fileStartPath"));
        FileListActivity files = open(FileListActivity.class, started);
        RecyclerView rows = ReflectionHelpers.<ActivityFileListBinding>getField(files, "binding").ry;
        int count = rows.getAdapter().getItemCount();
        tap(rows, 0);
        assertEquals(0, rows.getAdapter().getItemCount());
        files.onBackPressed();
        assertEquals(count, rows.getAdapter().getItemCount());
        // Ticks the last ten rows, which the test takes to be f0 to f9. The tenth tick is refused,
        // which leaves 9 of 9.
        for (int i = count - 10; i < count; i++) {
            tap(rows, i);
        }
        assertEquals("最多选9个！", toast());
        assertEquals("已选 9/9", files.getTopicTitle().getText().toString());
        click(ReflectionHelpers.<ActivityFileListBinding>getField(files, "binding").confirm);
        Intent result = shadowOf(files).getResultIntent();
        assertEquals(9, result.getStringArrayListExtra("selectedPaths").size());

        // Hands the selector's result back to main as if the selector activity had returned. With
        // no callback registered, the test expects no ZFileProxyFragment to be left behind.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ZFileProxyFragment"));
        List<Intent> delivered = new ArrayList<>();
        // Once a callback is registered, the next started intent is answered with the same result,
        // and the callback must receive that exact intent.
        FileLauncher.getSelector().openWithCallback(main, (code, resultCode, data) -> delivered.add(data));
        shadowOf(main).receiveResult(next(main), Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        assertEquals(result, delivered.get(0));
    }

    @Test
    public void systemPickerIsUsedWhenConfigured() {
        MainActivity main = main();
        // maxLength 3 together with useSystemPicker should start ACTION_OPEN_DOCUMENT with
        // EXTRA_ALLOW_MULTIPLE set, not the app's own list.
        FileLauncher.getSelector().setConfiguration(new ZFileConfiguration.Builder().maxLength(3).useSystemPicker(true).build()).open(main);
        Intent picker = next(main);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }
}
