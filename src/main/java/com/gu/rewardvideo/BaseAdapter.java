/*
 * Gives ad adapters one shared way to report. loadAd must run first, because it stores the
 * callback that every hook uses. Each hook then sends its numbered event before its result, so one
 * show reaches the caller as "event 1" followed by SHOW. loadAd stores the same callback object as
 * both callback and listener.
 */
package com.gu.rewardvideo;

import android.app.Activity;

import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;

/**
 * Base of the ad adapters that the Guda SDK loads. Results and numbered ad events both reach the
 * GudaAdCallback given to loadAd. Event 5, the reward, is reported by the adapter itself.
 */
public abstract class BaseAdapter {
    public static final int EVENT_SHOW = 1;
    public static final int EVENT_CLICK = 2;
    public static final int EVENT_FAIL = 3;

    protected final String name;
    protected final AdContext context;
    protected GudaAdCallback callback;
    protected AdSettings.AdParams params;
    protected GudaAdCallback listener;

    protected BaseAdapter(String name, AdContext context) {
        this.name = name;
        this.context = context;
    }

    public void loadAd(Activity activity, GudaAdCallback callback, AdSettings.AdParams params) {
        this.callback = callback;
        this.params = params;
        this.listener = callback;
    }

    public static void reportAdEvent(AdContext context, GudaAdCallback callback, AdSettings.AdParams params, int event, String message) {
        // Passes the event number and message straight to callback.event, so a null callback
        // throws NullPointerException.
        callback.event(event, message);
    }

    protected void onAdShow(boolean preloaded) {
        reportAdEvent(context, callback, params, EVENT_SHOW, "");
        listener.result(GudaAdResult.SHOW, "");
    }

    protected void onAdClick() {
        reportAdEvent(context, callback, params, EVENT_CLICK, "");
        listener.result(GudaAdResult.CLICK, "");
    }

    /**
     * The failure message travels with both the event and the result: a message of "301" gives
     * event 3 with "301", then FAIL with "301".
     */
    protected void onAdFailed(String message) {
        reportAdEvent(context, callback, params, EVENT_FAIL, message);
        listener.result(GudaAdResult.FAIL, message);
    }
}
