/*
 * Notified when an activity becomes visible or hidden, with that activity always passed as
 * non-null.
 */
package com.ss.android.service.lynx;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface LynxActivityListener {

    void onActivityVisibilityChanged(
            @NotNull Activity activity,
            boolean visible
    );
}
