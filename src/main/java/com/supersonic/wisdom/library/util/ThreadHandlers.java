/*
 * Process-wide handlers made once, when the class loads. The static block starts the HandlerThread
 * before it asks for its looper.
 */
package com.supersonic.wisdom.library.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadHandlers {
    /**
     * Runs work on one started background thread.
     */
    public static final Handler backgroundHandler;

    /**
     * Delivers results on the main thread.
     */
    public static final Handler callbackHandler = new Handler(Looper.getMainLooper());

    static {
        // The thread is never quit here, so it lives as long as the process.
        HandlerThread thread = new HandlerThread("wisdom-background");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
    }

    private ThreadHandlers() {
    }
}
