/*
 * Receives an Activity's screen-capture notification and forwards it to ScreenCaptureMonitor's
 * shared callback with an empty string.
 */
package com.pribelor.common.business.utility.capture;

import android.app.Activity;

public final class ScreenCaptureReporter implements Activity.ScreenCaptureCallback {
    @Override
    public final void onScreenCaptured() {
        ScreenCaptureMonitor.captureCallback.invoke("");
    }
}
