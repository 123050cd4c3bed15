/*
 * Suspends twenty seconds, then reports a container load timeout unless the fragment has been
 * removed from its activity.
 */
package com.ss.android.business.web.page

import kotlinx.coroutines.delay

internal suspend fun SparkBrowserFragment.startLoadTimeOut() {
    delay(20000L)
    if (!isAdded || isDetached) {
        return
    }
    reportLoadError(
        "spark_container_load_timeout",
        "Spark container load timeout",
        false
    )
}
