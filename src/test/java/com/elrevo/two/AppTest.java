/*
 * Base for Robolectric tests of the app's screens. freshState runs before each test and resets the
 * shared state: the database singleton, the exit flag, the FileProvider cache and storage
 * permission. The helpers start activities, drive taps and the album picker, wait for background
 * work by sleeping and draining the main looper, and read back toasts and views by text. Most
 * helpers idle the main looper after acting, so their effects are visible when they return.
 */
package com.elrevo.two;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.elrevo.two.dao.DatabaseManager;
import com.elrevo.two.ui.mime.main.MainActivity;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the jobs' tests: a fresh database, storage with files, and waiting for work. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.blankj.utilcode.util", "com.elrevo.two.ui.mime.main"}, shadows = AppTest.ShadowAppUtils.class)
public abstract class AppTest {
    protected final File storage = Environment.getExternalStorageDirectory();

    /** AppUtils.exitApp ends the process; the test stops at the call instead. */
    @Implements(AppUtils.class)
    public static class ShadowAppUtils {
        /**
         * Static, so freshState clears it before each test.
         */
        public static boolean exited;

        @Implementation
        public static void exitApp() {
            exited = true;
        }
    }

    @Before
    public void freshState() {
        // The field is private, hence reflection; closing and clearing it makes the next
        // getInstance build a new database for this test's application.
        DatabaseManager last = ReflectionHelpers.getStaticField(DatabaseManager.class, "instance");
        if (last != null) {
            last.close();
            ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        }
        ShadowAppUtils.exited = false;
        // FileProvider caches its path settings per authority in this static map; clearing it
        // makes them be read again for this test's storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Granted up front so screens see storage access and skip their permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // Copies the clip4s.mp4 test resource to the path under storage, making missing folders and
    // replacing an existing file.
    protected File clip(String path) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/clip4s.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Runs the main looper until the condition holds, letting background work finish. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds: sleeping lets IO threads run, idling runs
        // the main-thread callbacks they post.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    // Kept so a test can drive the main screen's lifecycle after main returns.
    protected ActivityController<MainActivity> mainController;

    protected MainActivity main() {
        // setup takes the activity through create, start and resume; the idle then runs work
        // posted meanwhile.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return mainController.get();
    }

    // Robolectric removes the intent it returns, so two calls give two successive starts; null
    // when nothing was started.
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    // Typically called with next's result to run the screen an intent asked for.
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the list out and taps the row at the position. */
    protected static void tap(RecyclerView list, int position) {
        // A RecyclerView creates its rows only when laid out; 1000 by 5000 fits the tested
        // positions, and a row not laid out would give a null holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the entry, then in the album that opens ticks the given positions and confirms. */
    protected static ListView album(Activity activity, View entry, int... ticks) {
        click(entry);
        EasyPhotosActivity album = open(EasyPhotosActivity.class, next(activity));
        // Relies on the album's layout order: in the content view's first child, the list is child
        // 0 and the confirm control child 1.
        ViewGroup page = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) page.getChildAt(0);
        for (int tick : ticks) {
            // Each tick is passed as both position and id, with no row view.
            list.performItemClick(null, tick, tick);
        }
        click(page.getChildAt(1));
        return list;
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text, also when it shows its text in a view of its own (utilcode's ToastUtils). */
    protected static String toast() {
        // Idling first lets a toast posted by pending work be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // ShadowToast gives null text for a toast with its own view, so the message TextView is
        // read instead; with no toast at all the result is null.
        return text != null || toast == null ? text : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The view in the tree whose text is exactly the given one. */
    protected static View withText(View view, String text) {
        // Depth first, in child order; the first exact match wins and null means none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
