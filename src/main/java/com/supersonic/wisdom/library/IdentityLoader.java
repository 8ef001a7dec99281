package com.supersonic.wisdom.library;

import android.content.Context;

import com.supersonic.wisdom.library.util.ResultCallback;
import com.supersonic.wisdom.library.util.ThreadHandlers;

public class IdentityLoader {
    public static final String TAG = "a";

    /**
     * A single enum constant gives one process-wide cache, which ResultDispatcher also reads.
     */
    public enum IdentityCache {
        instance;

        public String cachedPrimary;
        public String cachedSecondary;
    }

    public static class Identity {
        public final String primary;

        public final String secondary;

        public Identity(String primary, String secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }
    }

    /**
     * Delivers the cached identity right away when both parts are known, otherwise starts
     * a background lookup whose result is passed to the callback when it completes.
     */
    public static void load(Context context, ResultCallback<Identity> callback) {
        // Read from memory cache
        String primary = IdentityCache.instance.cachedPrimary;
        String secondary = IdentityCache.instance.cachedSecondary;

        // Both parts must be cached; a partial cache triggers a full lookup rather than returning
        // an identity with a null part.
        if (primary != null && secondary != null) {
            callback.onResult(new Identity(primary, secondary));
        } else {
            ResultDispatcher dispatcher = new ResultDispatcher(IdentityCache.instance, callback);
            // On a miss the callback arrives later through ResultDispatcher, not on this thread.
            ThreadHandlers.backgroundHandler.post(
                new IdentityTask(
                    IdentityCache.instance,
                    context,
                    new int[] { 2 },
                    dispatcher
                )
            );
        }
    }
}
