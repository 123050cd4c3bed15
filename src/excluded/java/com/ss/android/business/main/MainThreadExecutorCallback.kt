package com.ss.android.business.main

/**
 * Posted by [MainActivity] once its creation ends, to run when the main thread is first idle:
 * it registers the screenshot listener and then queues the activity's idle-time work.
 */
internal class MainThreadExecutorCallback(private val activity: MainActivity) : Runnable {
    override fun run() {
        ScreenshotRegisterTask(activity).run()
    }
}
