package com.ss.android.service.lynx

import androidx.lifecycle.Observer

/** Tracks the page's start each time it becomes visible. */
class DevLogPageStartObserver(private val tracker: LynxDevTracker, private val bundle: String) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            tracker.trackPageStart(bundle)
            tracker.afterPageStart()
        }
    }
}
