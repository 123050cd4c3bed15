package com.ss.android.lynx_impl.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Same retry steps as the error button in LynxNoTransparentActivity, for pages using a plain click
 * listener.
 */
class RetryClickListener(@JvmField val activity: BaseLynxActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            // Only pages with a timeout scene get a fresh timer.
            if (pageReadyTimeOutScene != null) {
                pageReadyTimeOutJob?.cancel()
                pageReadyTimedOut = false
                pageReadyTimeOutJob = lifecycleScope.launch(
                    block = setPageReadyTimeOut(this)
                )
            }
            pageLoadState.also { loadState ->
                if (loadState.reported) {
                    loadState.loadCount++
                }
                loadState.loadStartTime = System.currentTimeMillis()
                loadState.reported = false
            }
            lynxView?.load()
        }
    }
}
