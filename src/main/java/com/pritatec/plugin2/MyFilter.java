/*
 * Static entry point that passes the running Application to AppUtils so AppUtils can hold it.
 */
package com.pritatec.plugin2;

import android.app.Application;

import com.pritatec.sdk.AppUtils;

public class MyFilter {
    /**
     * Hands the application to AppUtils, the only caller of AppUtils.init.
     */
    public static void install(Application application) {
        AppUtils.init(application);
    }
}
