/*
 * Static helpers used by the game side. Some are thin wrappers over platform calls for media,
 * network and WebView. Others are pass-through hooks that return their input unchanged. There is
 * also a reflective lookup of a privacy flag, and ad triggers that go through the middleClass
 * singleton behind a 3-second debounce. The shared state is the context stored by init and the
 * last accepted click time. Log and RLog have empty bodies, so every message sent through them is
 * discarded.
 */
package com.pritatec.sdk;

import a.b.c.MiddleADCallBack;
import a.b.c.middleClass;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.media.MediaPlayer;
import android.view.Surface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppUtils {
    /**
     * Minimum gap, in milliseconds, between accepted rewarded-video requests.
     */
    private static final long CLICK_INTERVAL = 3000L;
    private static final boolean DEBUG = false;
    private static final String RTAG = "RFHelper";
    private static final String TAG = "AppUtils";
    public static boolean isCheckPrivacy = false;
    /**
     * Set only by init; getApplicationContext returns null until init has run.
     */
    private static Context mContext;
    /**
     * Starts at zero, so the first request is always accepted because the current time is far past
     * the interval.
     */
    private static long mLastClickTime;

    public static void MediaPlayerSetSurface(MediaPlayer mediaPlayer, Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public static void VideoViewStop(VideoView videoView) {
        videoView.stopPlayback();
    }

    /**
     * Goes through RLog, whose body is empty, so nothing is written.
     */
    public static void logWithClass(Class clazz, String tag, String message) {
        RLog(clazz.getName(), tag, message);
    }

    public static Context getApplicationContext() {
        return mContext;
    }

    /**
     * An unknown package gives an empty list, not an exception.
     */
    public static List<ProviderInfo> getContentProviderList(Context context, String packageName) {
        ArrayList<ProviderInfo> providerList = new ArrayList<>();
        try {
            ProviderInfo[] providers = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers;
            // packages without content providers report null here
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    providerList.add(info);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return providerList;
    }

    /**
     * Returns null when the file cannot be opened for writing, so callers must check the result
     * before use.
     */
    public static FileOutputStream getFiltOutPushStream(File file) {
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection connection) {
        connection.disconnect();
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    public static String getDeviceId() {
        return "";
    }

    public static String getInstallerPackageName() {
        return "";
    }

    public static String getMainActivity() {
        return "com.pritatec.sdk.ImplBasePluginMainActivity";
    }

    public static PackageInfo getPackageInfo() {
        return null;
    }

    /**
     * Returns the given stream untouched; url, contentType and headers are not read.
     */
    public static InputStream interceptStream(String url, String contentType, InputStream inputStream, Map<String, List<String>> headers) {
        return inputStream;
    }

    public static void Log(Object... args) {
    }

    public static void RLog(Object... args) {
    }

    /**
     * Any failure, including an IOException, is passed on to the caller as the connection threw it.
     */
    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        return urlConnection.getInputStream();
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        return urlConnection.getOutputStream();
    }

    /**
     * Pass-through hook: the response comes back unchanged, and the other arguments are ignored.
     */
    public static WebResourceResponse onWebViewResponse(String source, WebView webView, String url, WebResourceResponse webResourceResponse) {
        return webResourceResponse;
    }

    /**
     * Same pass-through as onWebViewResponse, keyed by the request object instead of a URL.
     */
    public static WebResourceResponse onWebViewResponseWithHeaders(String source, WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        return webResourceResponse;
    }

    public static void webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static void webviewLoadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Uses reflection to load the named class, calls its no-argument getInstance, opens the
     * declared isCheckPrivacy field and returns its boolean. Any of the five caught lookup
     * failures falls through to false. trace records how far the lookup got: a missing field gives
     * "1-2-4", and a missing class gives "-3" because prefix is still empty. Exceptions outside
     * those five reach the caller, such as a NullPointerException when getInstance returns null.
     */
    public static boolean isCheckPrivacy() {
        String prefix = "";
        Log("isCheckPrivacy", "1111");
        String trace;
        try {
            trace = "1";
            Log("isCheckPrivacy", "2222");
            Class cls = Class.forName("com.example.mylibrary.Privacy");
            if (cls != null) {
                Log("isCheckPrivacy", "33333");
                prefix = "1-2";
                // For a static getInstance the receiver passed to invoke is ignored, so passing
                // the class itself works.
                Object instance = cls.getMethod("getInstance").invoke(cls);
                Field declaredField = instance.getClass().getDeclaredField("isCheckPrivacy");
                declaredField.setAccessible(true);
                return declaredField.getBoolean(instance);
            }
        } catch (ClassNotFoundException e) {
            trace = prefix + "-3";
            Log("isCheckPrivacy", "4444");
            System.out.println("aaaaaa");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            trace = prefix + "-3";
            Log("isCheckPrivacy", "4444");
            System.out.println("aaaaaa");
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            trace = prefix + "-4";
            Log("isCheckPrivacy", "55555");
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            trace = prefix + "-3";
            Log("isCheckPrivacy", "4444");
            System.out.println("aaaaaa");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            trace = prefix + "-3";
            Log("isCheckPrivacy", "4444");
            System.out.println("aaaaaa");
            e.printStackTrace();
        }
        Log("isCheckPrivacy", "6666");
        Log(trace);
        return false;
    }

    /**
     * Requests an interstitial on the singleton with false; unlike the rewarded-video calls, this
     * request is not debounced.
     */
    public static void showInterisitial() {
        Log("调用展示插屏接口...");
        middleClass.getInstance().InsertAD(false);
    }

    /**
     * A call within 3 seconds of the last accepted one is dropped silently; the reward result is
     * only logged.
     */
    public static void showRewardedVideo() {
        Log("调用播放激励视频接口...");
        if (!isFastClick()) {
            middleClass.getInstance().Video(true, new MiddleADCallBack() {
                @Override
                public void ADreward(boolean rewarded) {
                    AppUtils.Log(rewarded ? "激励成功" : "激励失败");
                }
            });
        }
    }

    /**
     * iRewardCallback receives the rewarded flag. It is never called when the request is dropped
     * by the debounce.
     */
    public static void showRewardedVideo(final IRewardCallback iRewardCallback) {
        Log("调用播放激励视频接口...");
        if (!isFastClick()) {
            middleClass.getInstance().Video(true, new MiddleADCallBack() {
                @Override
                public void ADreward(boolean rewarded) {
                    AppUtils.Log(rewarded ? "激励成功" : "激励失败");
                    iRewardCallback.callback(rewarded);
                }
            });
        }
    }

    /**
     * Only accepted calls update the timestamp. For example, an accepted call at 10000 ms sets the
     * mark; a call at 12000 gives a gap of 2000, below 3000, so it returns true and leaves the
     * mark alone. A call at 13500 gives a gap of 3500, so it is accepted and the mark moves to
     * 13500.
     */
    protected static boolean isFastClick() {
        if (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = System.currentTimeMillis();
        return false;
    }
}
