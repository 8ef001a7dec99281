/*
 * Installs the filter on this application before the base class's onCreate runs.
 */
package com.pritatec.sdk;

import a.b.c.MiddleApplication;

import com.pritatec.plugin2.MyFilter;

public class MyApplication extends MiddleApplication {
    @Override
    public void onCreate() {
        MyFilter.install(this);
        super.onCreate();
    }
}
