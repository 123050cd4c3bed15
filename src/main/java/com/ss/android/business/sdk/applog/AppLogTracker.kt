package com.ss.android.business.sdk.applog

import logging.Logger2

/**
 * The app log's page and activity tracker. An activity's life-cycle state (its callback or the
 * app's move to or from the background) is written to the app's log with the page it shows.
 */
object AppLogTracker {
    private const val TAG = "AppLogTracker"

    @JvmStatic
    fun reportActivityState(state: String, name: String) {
        Logger2.i(TAG, "$state: $name")
    }
}
