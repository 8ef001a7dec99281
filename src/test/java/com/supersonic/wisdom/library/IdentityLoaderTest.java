/*
 * Checks IdentityLoader when both parts are cached, when none are, and when only one is. setUp
 * fixes ANDROID_ID to "device-1" and clears the static IdentityCache, which would otherwise carry
 * values from one test to the next. A cache hit answers at once. A miss answers only after the
 * real background thread and the main looper have run, and loadAndWait waits for both.
 */
package com.supersonic.wisdom.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.supersonic.wisdom.library.IdentityLoader.Identity;
import com.supersonic.wisdom.library.IdentityLoader.IdentityCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdentityLoaderTest {
    private final List<Identity> results = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        IdentityCache.instance.cachedPrimary = null;
        IdentityCache.instance.cachedSecondary = null;
    }

    /** Loads on a cache miss: nothing is heard until the background work and the main thread have run. */
    private Identity loadAndWait() throws InterruptedException {
        results.clear();
        IdentityLoader.load(context, results::add);
        assertTrue(results.isEmpty());
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // that a result posted there is delivered.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one answer is expected, so a doubled delivery fails here.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void cachedIdentityAnswersAtOnce() {
        IdentityCache.instance.cachedPrimary = "p";
        IdentityCache.instance.cachedSecondary = "s";
        IdentityLoader.load(context, results::add);
        assertEquals("p", results.get(0).primary);
        assertEquals("s", results.get(0).secondary);
    }

    @Test
    public void missLooksBothPartsUpAndCachesThem() throws Exception {
        Identity identity = loadAndWait();
        assertEquals("device-1", identity.primary);
        assertNotNull(identity.secondary);

        results.clear();
        IdentityLoader.load(context, results::add);
        // The second load hits the cache and answers at once with the same install id.
        assertEquals(identity.secondary, results.get(0).secondary);
    }

    @Test
    public void partialCacheMakesAFullLookupThatKeepsTheInstallId() throws Exception {
        String installId = loadAndWait().secondary;
        IdentityCache.instance.cachedPrimary = "stale";
        // One missing part is enough for a full lookup: the stale primary is replaced by device-1,
        // and the stored install id is read back unchanged.
        IdentityCache.instance.cachedSecondary = null;
        Identity identity = loadAndWait();
        assertEquals("device-1", identity.primary);
        assertEquals(installId, identity.secondary);
    }
}
