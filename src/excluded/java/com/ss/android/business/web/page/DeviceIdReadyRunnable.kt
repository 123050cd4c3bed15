package com.ss.android.business.web.page

/**
 * Runs once the device id is known: creates the browser activity's first page fragment.
 */
internal class DeviceIdReadyRunnable(private val activity: BrowserActivity) : Runnable {
    override fun run() {
        BrowserInitFragmentTask(activity).run()
    }
}
