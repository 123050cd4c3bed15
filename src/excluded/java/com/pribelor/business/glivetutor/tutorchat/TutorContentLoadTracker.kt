/*
 * Holds per-page load tracking state: start and report counters, the current account window and
 * scene. The window registry and stability reporter are injected and default to shared instances.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.welsato.common.track.LogParams

class TutorContentLoadTracker(
    private val page: String,
    private val windows: TutorContentLoadWindowRegistry = TutorContentLoadWindowRegistry.instance,
    private val report: (LogParams) -> Unit = FeatureStabilityReporter
) {
    private var startCount: Int = 0
    private var reportCount: Int = 0
    private var window: TutorContentLoadWindowRegistry.AccountWindow? = null
    private var scene: String = ""

    enum class Renderer(val scene: String) {
        H5("h5"),
        LYNX("lynx")
    }
}
