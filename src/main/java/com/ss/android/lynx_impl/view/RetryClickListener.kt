/*
 * Click handler that retries a BaseLynxActivity's page load with the same steps as the error
 * button in LynxNoTransparentActivity: timeout restart, load bookkeeping reset, then load.
 */
package com.ss.android.lynx_impl.view

import android.view.View

class RetryClickListener(@JvmField val activity: BaseLynxActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            if (pageReadyTimeOutScene != null) {
                pageReadyTimeOutJob?.cancel()
                pageReadyTimedOut = false
                setPageReadyTimeOut()
            }
            pageLoadState.also { loadState ->
                if (loadState.reported) {
                    loadState.loadCount++
                }
                loadState.loadStartTime = System.currentTimeMillis()
                loadState.reported = false
            }
            getLynxView()?.load()
        }
    }
}
