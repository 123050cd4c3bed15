package com.pribelor.common.business.utility.capture

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each screen capture that an activity reports (through [ScreenCaptureReporter]) to the
 * registered listeners, and tells screenshot files apart by their path. The screens register
 * under three names; they are one list.
 */
object ScreenCaptureMonitor {
    private val screenshotKeywords = listOf("screenshot", "screen_shot", "screen-shot", "screencapture", "screen_capture")

    val captureListeners: MutableList<(String) -> Unit> = CopyOnWriteArrayList()

    val listeners: MutableList<(String) -> Unit>
        get() = captureListeners

    val screenshotListeners: MutableList<(String) -> Unit>
        get() = captureListeners

    @JvmField
    val captureCallback: (String) -> Unit = { path -> captureListeners.forEach { it(path) } }

    /** Whether a media file's path names it a screenshot, whatever the letter case. */
    fun isScreenshot(path: String): Boolean {
        val lowerPath = path.lowercase()
        return screenshotKeywords.any { lowerPath.contains(it) }
    }
}
