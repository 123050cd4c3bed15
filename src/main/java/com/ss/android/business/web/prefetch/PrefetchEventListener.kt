/*
 * Logs prefetch reporter events at debug level under the shared prefetch tag: one line per
 * prefetch hit with its success, hit state and duration, and one line when the config load
 * finishes.
 */
package com.ss.android.business.web.prefetch

import com.bytedance.ies.tools.prefetch.PrefetchProcess
import com.bytedance.ies.tools.prefetch.PrefetchReporter
import com.bytedance.ies.tools.prefetch.PrefetchRequest
import com.ss.android.business.web.prefetch.WebPrefetchInitializer.TAG
import logging.Logger

class PrefetchEventListener :

    PrefetchReporter {
    override fun reportHit(
        request: PrefetchRequest,
        duration: Long,
        success: Boolean,
        hitState: PrefetchProcess.HitState
    ) {
        // The hit state is logged as its enum ordinal, not by name.
        Logger.d(
            TAG, "onDataFetched success" + success.toString() +
                    " hitState=" + hitState.ordinal.toString() +
                    " duration:" + duration
        )
    }

    override fun reportFinish(errMsg: String?, success: Boolean) {
        Logger.d(
            TAG, "onConfigLoaded success" +
                    success.toString() + " errmsg=" + errMsg
        )
    }
}
