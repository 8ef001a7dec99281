/*
 * Builds an identity from two parts. run starts two Workers at once: one reads the device's
 * ANDROID_ID, and the other reads or creates an install id kept in SharedPreferences. Each Worker
 * writes its part into the shared IdentityCache, storing null when its lookup throws, and only
 * then posts a CountdownRunnable to ThreadHandlers.backgroundHandler. The counts array and
 * onFinished come from the caller and are shared by both Workers.
 */
package com.supersonic.wisdom.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.supersonic.wisdom.library.util.ThreadHandlers;

import java.util.UUID;

/**
 * Looks up both parts of the identity, each on a worker thread of its own. Every worker hands its
 * countdown to the background handler, so counts is only touched there; the last one runs
 * onFinished.
 */
public class IdentityTask implements Runnable {
    static final String PREFS = "wisdom_identity";
    static final String KEY_INSTALL_ID = "install_id";

    public final IdentityLoader.IdentityCache cache;
    public final Context context;
    public final int[] counts;
    public final Runnable onFinished;

    public IdentityTask(IdentityLoader.IdentityCache cache, Context context, int[] counts, Runnable onFinished) {
        this.cache = cache;
        this.context = context;
        this.counts = counts;
        this.onFinished = onFinished;
    }

    @Override
    public void run() {
        // The two Workers run concurrently, so either part may reach the cache first.
        new Worker(this, true).start();
        new Worker(this, false).start();
    }

    public static class Worker extends Thread {
        public final IdentityTask outer;
        private final boolean primary;

        Worker(IdentityTask outer, boolean primary) {
            this.outer = outer;
            this.primary = primary;
        }

        @Override
        public void run() {
            String value;
            try {
                value = primary ? lookUpPrimary() : lookUpSecondary();
            } catch (Exception e) {
                // A failed lookup leaves that part null in the cache instead of stopping the
                // countdown.
                value = null;
            }
            if (primary) {
                outer.cache.cachedPrimary = value;
            } else {
                outer.cache.cachedSecondary = value;
            }
            // The post comes after the cache write, so this Worker's countdown always follows its
            // own result.
            ThreadHandlers.backgroundHandler.post(new CountdownRunnable(this));
        }

        private String lookUpPrimary() {
            return Settings.Secure.getString(outer.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        /**
         * The install id is created at the first lookup and kept, so later lookups give the same.
         */
        private String lookUpSecondary() {
            SharedPreferences prefs = outer.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // The lock covers the read, the create and the write, so two lookups in one process
            // cannot each find no id and store different UUIDs. apply updates the in-memory
            // preferences at once, so the next reader sees the new id.
            synchronized (IdentityTask.class) {
                String id = prefs.getString(KEY_INSTALL_ID, null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString(KEY_INSTALL_ID, id).apply();
                }
                return id;
            }
        }
    }
}
