/*
 * Holds a process-wide weak reference to an activity, so holding it does not keep that activity
 * alive.
 */
package com.ss.android.business.intelligence.splash;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class SplashActivityHolder {
    public static WeakReference<Activity> activityRef;

    static {
        Object initialRef = SplashActivityHolder.activityRef;
    }
}
