/*
 * Stateless task, posted after cold-start tracking, that tells LaunchMonitor the main screen's
 * first frame was drawn.
 */
package com.ss.android.business.main

import launch.LaunchMonitor

object FirstFrameRunnable : Runnable {
    override fun run() {
        LaunchMonitor.onMainFirstFrameDrawn()
    }
}
