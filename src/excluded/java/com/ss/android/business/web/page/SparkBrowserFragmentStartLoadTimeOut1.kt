/*
 * Waits 20 seconds, then ends the load with a timeout failure if the fragment is still added and
 * not detached. Cancelling the calling coroutine during the delay skips this.
 */
package com.ss.android.business.web.page

import kotlinx.coroutines.delay

internal suspend fun SparkBrowserFragment.startLoadTimeOut() {
    delay(20000L)
    if (isAdded && !isDetached) {
        finishLoad(
            "spark_container_load_timeout",
            "Spark container load timeout",
            false
        )
    }
}
