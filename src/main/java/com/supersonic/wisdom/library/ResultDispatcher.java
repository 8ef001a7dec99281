/*
 * Hands a finished identity lookup back to the caller: when run, it posts a task to the callback
 * handler, and that task builds an Identity from the shared cache and passes it to the callback.
 */
package com.supersonic.wisdom.library;

import com.supersonic.wisdom.library.util.ResultCallback;
import com.supersonic.wisdom.library.util.ThreadHandlers;

public class ResultDispatcher implements Runnable {
    public final ResultCallback callback;

    public ResultDispatcher(IdentityLoader.IdentityCache cache, ResultCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        ThreadHandlers.callbackHandler.post(
            new Runnable() {
                @Override public void run() {
                    // Both values are read from the cache only when this task runs, so either may
                    // be null if the cache was never filled.
                    callback.onResult(
                        new IdentityLoader.Identity(
                            IdentityLoader.IdentityCache.instance.cachedPrimary,
                            IdentityLoader.IdentityCache.instance.cachedSecondary
                        )
                    );
                }
            }
        );
    }
}
