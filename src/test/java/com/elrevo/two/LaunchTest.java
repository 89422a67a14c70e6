/*
 * Covers the launcher screen's privacy step. The privacy dialog appears after a countdown, and its
 * two links open the policy and agreement pages. Agreeing opens the main screen and is remembered,
 * so a second launch goes straight on. Refusing closes the app. Closing the launcher before the
 * countdown ends must leave no dialog.
 */
package com.elrevo.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.elrevo.two.common.App;
import com.elrevo.two.ui.mime.launcher.LauncherActivity;
import com.elrevo.two.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacyAgreementUtil;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTest {

    private LauncherActivity launch() {
        // Starts the launcher with the MAIN and LAUNCHER intent the home screen sends.
        return Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private AlertDialog privacyDialog() throws InterruptedException {
        // The dialog appears only after the countdown, so the test waits for it instead of reading
        // it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The README's start command runs this: launcher, privacy dialog, agree, MainActivity. */
    @Test
    public void agreeingOpensMainAndIsRemembered() throws Exception {
        LauncherActivity launcher = launch();
        AlertDialog dialog = privacyDialog();
        click(withText(dialog.getWindow().getDecorView(), "《隐私政策》"));
        Intent page = next(launcher);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("privacy", page.getStringExtra("type"));
        // The page learns which link was tapped from type, and gets the app's channel in
        // channelType.
        assertEquals(App.channel, page.getStringExtra("channelType"));
        click(withText(dialog.getWindow().getDecorView(), "《用户协议》"));
        assertEquals("agreement", next(launcher).getStringExtra("type"));

        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent main = next(launcher);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertTrue(PrivacyAgreementUtil.isAgreed(launcher));
        System.out.println("Reached: " + open(MainActivity.class, main).getClass().getSimpleName());

        // Clears the recorded dialogs so the null check below sees only what the second launch
        // shows.
        ShadowDialog.reset();
        LauncherActivity again = launch();
        waitFor(() -> again.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void closingBeforeTheCountdownEndsAsksNothing() throws Exception {
        // The launcher is destroyed at once. Then 2.5 s of real time and an idle main looper give
        // any pending countdown the chance to fire, and no dialog may appear.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        LauncherActivity launcher = launch();
        AlertDialog dialog = privacyDialog();
        // The dialog cannot be cancelled, so only one of its buttons can close it.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(launcher.isFinishing());
        // Refusing must start nothing and store no agreement.
        assertNull(next(launcher));
        assertFalse(PrivacyAgreementUtil.isAgreed(launcher));
    }
}
