package com.ss.android.eventgenerator.monitor

/**
 * The log tag of the dev-event monitoring reports.
 */
object DevEventMonitor {
    const val TAG = "DevEventMonitor"
}
