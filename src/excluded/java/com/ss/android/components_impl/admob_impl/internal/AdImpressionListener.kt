/*
 * Reports a finished watch for the configured ad, then resumes whichever rewarded callback
 * GoogleAdProvider currently holds, if any.
 */
package com.ss.android.components_impl.admob_impl.internal

import callbacks.AdConfig
import com.google.android.gms.internal.ads.nc0_2
import h20.o_2

class AdImpressionListener(val config: AdConfig) : o_2 {
    override fun a(item: nc0_2) {
        AdLoadTracker.reportWatchFinished(config)

        GoogleAdProvider.pendingRewardedCallback?.callback?.onResume()
    }

}
