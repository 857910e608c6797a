package com.velleren.allobeirut.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import com.velleren.allobeirut.local.SharedPrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

/** Util's language rules and RealPathUtil's paths. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** "ar" is ar-EG, right to left, and getLocale gives the stored code sent as lang; "en" is left to right. */
    @Test
    public void arabicIsEgyptianArabicRightToLeftAndEnglishLeftToRight() {
        SharedPrefsHelper.getInstance().putLanguage(context, "ar");
        Context ar = Util.setLocale(context, "ar");
        assertEquals(new Locale("ar", "EG"), ar.getResources().getConfiguration().getLocales().get(0));
        assertTrue(Util.isRTL(ar));
        assertTrue(Util.isRTL(context));
        assertEquals("ar", Util.getLocale(context));
        Context en = Util.setLocale(context, "en");
        assertEquals("en", en.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertFalse(Util.isRTL(en));
        assertFalse(Util.isRTL(context));
    }

    /** A file URI gives its own path; a content URI without one gives a copy in the cache. */
    @Test
    public void realPathOfAFileUriIsItsFileAndOfAContentUriACopyInTheCache() throws Exception {
        File file = new File(context.getFilesDir(), "a.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        assertEquals(file.getPath(), RealPathUtil.getRealPath(context, Uri.fromFile(file)));
        Uri content = Uri.parse("content://some.provider/images/7");
        shadowOf(context.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(new byte[]{4, 5, 6}));
        File copy = new File(RealPathUtil.getRealPath(context, content));
        assertEquals(context.getCacheDir(), copy.getParentFile());
        assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(copy.toPath()));
    }
}
