/*
 * Keeps the application context in a static field set by onCreate, so code that has no Context can
 * fetch it through getContext; it returns null until onCreate has run.
 */
package com.nortavo.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the helpers that have no other way to reach it.
 */
public class GuideApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
