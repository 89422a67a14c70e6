/*
 * Checks the main screen. Its three radio buttons and the pager must stay in step both ways, back
 * must be pressed twice within two seconds to exit, and the video magic screen must set its
 * layout.
 */
package com.elrevo.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.elrevo.two.databinding.ActivityMainBinding;
import com.elrevo.two.databinding.ActivityVideoMagicBinding;
import com.elrevo.two.ui.mime.main.MainActivity;
import com.elrevo.two.ui.mime.video.VideoMagicActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

public class MainScreenTest extends AppTest {

    @Test
    public void tabsFollowButtonsAndPager() {
        MainActivity activity = main();
        ActivityMainBinding binding = ReflectionHelpers.getField(activity, "binding");
        click(binding.rbMy);
        // rbMy maps to page 2 and rbThree to page 1; paging back to 0 must tick rbOne.
        assertEquals(2, binding.mainPage.getCurrentItem());
        click(binding.rbThree);
        assertEquals(1, binding.mainPage.getCurrentItem());
        binding.mainPage.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(binding.rbOne.isChecked());
        assertFalse(binding.rbThree.isChecked());
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = main();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        activity.onBackPressed();
        assertEquals("再按一次退出应用", toast());
        assertFalse(ShadowAppUtils.exited);
        // Moving the shadow clock 2.5 s ahead lets the two-second window lapse. The next press
        // then counts as a first press again, and only the one after it exits.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse("a press after 2 s only restarts the window", ShadowAppUtils.exited);
        activity.onBackPressed();
        assertTrue(ShadowAppUtils.exited);
    }

    @Test
    public void videoMagicOpensWithItsLayout() {
        // Opened with no intent. A parent on the binding's root shows the layout was set as
        // content.
        VideoMagicActivity activity = open(VideoMagicActivity.class, null);
        ActivityVideoMagicBinding binding = ReflectionHelpers.getField(activity, "binding");
        assertNotNull(binding.getRoot().getParent());
    }
}
