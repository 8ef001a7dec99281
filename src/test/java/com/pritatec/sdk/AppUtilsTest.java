/*
 * Checks AppUtils' rate limit on rewarded videos and the values it gives when a lookup fails,
 * under Robolectric's application.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void rewardedVideoWithinThreeSecondsOfTheLastIsDropped() throws Exception {
        List<Boolean> answers = new ArrayList<>();
        AppUtils.showRewardedVideo(answers::add);
        AppUtils.showRewardedVideo(answers::add);
        // The second call, made at once, is dropped: only the first answers, and it answers false.
        assertEquals(List.of(false), answers);

        // A call made 3000 ms later falls outside the window and answers again.
        Thread.sleep(3000);
        AppUtils.showRewardedVideo(answers::add);
        assertEquals(List.of(false, false), answers);
    }

    @Test
    public void failuresGiveEmptyFalseNullOrThrow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A package that is not installed gives an empty list, not null.
        assertTrue(AppUtils.getContentProviderList(context, "no.such.package").isEmpty());
        assertFalse(AppUtils.isCheckPrivacy());
        File missing = new File(context.getCacheDir(), "missing/file");
        // Opening the stream of a file URL that points to a missing file throws
        // FileNotFoundException.
        assertThrows(FileNotFoundException.class,
                () -> AppUtils.urlConnectionGetInputStream(missing.toURI().toURL().openConnection()));
        // The same missing file gives null here instead of a thrown error.
        assertNull(AppUtils.getFiltOutPushStream(missing));
    }
}
