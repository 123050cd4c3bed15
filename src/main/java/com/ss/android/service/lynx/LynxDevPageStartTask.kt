/*
 * Starts page tracking on a LynxDevTracker: with a visibility LiveData and a lifecycle owner, a
 * DevLogPageStartObserver takes over; otherwise the start is tracked, then afterPageStart runs.
 */
package com.ss.android.service.lynx

class LynxDevPageStartTask(
    private val tracker: LynxDevTracker,
    private val bundle: String
) : Runnable {

    override fun run() {
        tracker.run {
            if (devVisibleLiveData != null && lifecycleOwner != null) {
                var observer = DevLogPageStartObserver(this, bundle)
                // Drop earlier observers before observing the visibility again
                devVisibleLiveData!!.removeObservers(lifecycleOwner!!)
                // LiveData only dispatches to this observer while the owner is at least started.
                devVisibleLiveData!!.observe(lifecycleOwner!!, observer)
            } else {
                this.trackPageStart(bundle)
                this.afterPageStart()
            }
        }
    }
}
