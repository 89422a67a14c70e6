/*
 * Checks the mine tab. The cache size is measured over both the internal and external cache
 * folders and is cleared only after the dialog is confirmed. The personalization switch writes
 * through to the ad manager, and each row opens its page. getFormatSize is checked at the edges of
 * its units.
 */
package com.elrevo.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.elrevo.two.databinding.FraMainMyBinding;
import com.elrevo.two.ui.mime.main.MainActivity;
import com.elrevo.two.utils.CacheUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

public class MineTabTest extends AppTest {

    private FraMainMyBinding mine(MainActivity main) {
        // Selects the third tab before reading the binding of fragment "f2".
        click(ReflectionHelpers.<android.view.View>getField(ReflectionHelpers.getField(main, "binding"), "rbMy"));
        return ReflectionHelpers.getField(main.getSupportFragmentManager().findFragmentByTag("f2"), "binding");
    }

    private static void answer(int button) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void cacheIsMeasuredAndClearedAfterConfirm() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "thumb.bin");
        // 12800 + 1024 = 13824 bytes, and 13824 / 1024 = 13.5, hence 13.5KB counted across both
        // cache folders.
        Files.write(cached.toPath(), new byte[12800]);
        Files.write(new File(app.getExternalCacheDir(), "more.bin").toPath(), new byte[1024]);
        FraMainMyBinding mine = mine(main());
        assertEquals("13.5KB", mine.tvCache.getText().toString());
        click(mine.llMineClear);
        // Cancelling must leave the files in place.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(cached.exists());
        click(mine.llMineClear);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        assertEquals("已清除缓存", toast());
        // After clearing, the size is measured again and shown as 0KB.
        assertEquals("0KB", mine.tvCache.getText().toString());
    }

    @Test
    public void rowsOpenPagesAndSwitchIsStored() {
        // Turned off before main is built, so the switch starts unchecked and the click must turn
        // it on.
        AdManager.getInstance().setPersonalizedEnabled(RuntimeEnvironment.getApplication(), false);
        MainActivity main = main();
        FraMainMyBinding mine = mine(main);
        assertFalse(mine.stGxh.isChecked());
        click(mine.stGxh);
        assertTrue(AdManager.getInstance().isPersonalizedEnabled(main));
        click(mine.llMineMessage);
        FeedbackActivity feedback = open(FeedbackActivity.class, next(main));
        // Submitting empty feedback must be refused with a toast.
        click(withText(feedback.getWindow().getDecorView(), "提交"));
        assertEquals("请输入反馈内容", toast());
        click(mine.llMineAboutUs);
        assertEquals(AboutActivity.class.getName(), next(main).getComponent().getClassName());
        click(mine.llMineYinsi);
        Intent privacy = next(main);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("隐私政策", open(UserPrivacyOrAgreementActivity.class, privacy).getTopicTitle().getText().toString());
        click(mine.llMineTiaokuan);
        assertEquals("agreement", next(main).getStringExtra("type"));
    }

    @Test
    public void sizesAreWrittenWithTheirUnit() {
        assertEquals("0KB", CacheUtils.getFormatSize(0));
        assertEquals("0.5KB", CacheUtils.getFormatSize(512));
        // 1023 * 1024 bytes is still below 1024 KB, so the unit stays KB. 1536 * 1024 bytes is 1.5
        // * 1024 KB, written as 1.5MB. 2L << 30 is 2 * 1024^3 bytes, written as 2GB with no
        // decimals.
        assertEquals("1023KB", CacheUtils.getFormatSize(1023 * 1024));
        assertEquals("1.5MB", CacheUtils.getFormatSize(1536 * 1024));
        assertEquals("2GB", CacheUtils.getFormatSize(2L << 30));
    }
}
