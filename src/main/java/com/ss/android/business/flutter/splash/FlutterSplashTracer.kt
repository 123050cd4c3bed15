package com.ss.android.business.flutter.splash

import android.os.Process
import android.os.SystemClock
import logging.Logger

/** Marks named points on the way from the splash to the first home tab, in ms since the process began. */
object FlutterSplashTracer {
    fun record(point: String) {
        Logger.d("FlutterSplashTracer", "$point at ${SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()} ms")
    }
}
