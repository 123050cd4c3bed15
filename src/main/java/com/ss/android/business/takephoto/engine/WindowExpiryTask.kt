/*
 * Ends the window as "window_elapsed" with no end time, so focusMs is null.
 */
package com.ss.android.business.takephoto.engine

internal class WindowExpiryTask(
    private val observation: ObservationWindow,
) : Runnable {
    override fun run() {
        observation.finish(status = "window_elapsed", endMs = null)
    }
}
