/*
 * Runs when the MobileAds initialization callback fires. It first sets the app-muted state on the
 * shared service. If AdLoadTracker holds an init context, it then logs a one-time SDK init
 * duration event. Last, it signals completion.
 */
package com.ss.android.components_impl.admob_impl.internal

import android.os.RemoteException
import android.os.SystemClock
import com.google.android.gms.internal.ads.pf0_2
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker
import j30.o_2
import app.callback.a_2
import app.callback.b_2
import o20.c3_2

/**
 * Completion listener for MobileAds initialization.
 */
class MobileAdsInitListener : b_2 {
    override fun a(status: a_2) {
        // Mutes the app's ad audio.
        val service = c3_2.c()
        // Locking on service.e keeps the null check of service.f and the call made on it together.
        synchronized(service.e) {
            o_2.l(
                "MobileAds.initialize() must be called prior to setting app muted state.",
                service.f != null
            )
            try {
                service.f.w3(true)
            } catch (e: RemoteException) {
                // A RemoteException is swallowed here, so the tracking and completion steps below
                // still run.
                pf0_2.g(6)
            }
        }

        // AdMob SDK 初始化完成
        AdLoadTracker.sdkInitContext?.let { initCtx ->
            AdLoadTracker.sdkInitContext = null
            val params = LogParams()
            params.put("type", "dev_admob_sdk_init")
            params.put("channel", "admob")
            params.put("trace_id", initCtx.traceId)
            params.put("state", true.toString())
            params.put("duration", SystemClock.elapsedRealtime() - initCtx.startedAtMs)
            EventTracker.logEventWithParams("dev_feature_stability", params, true)
        }

        // Called with true whether or not an init context was present.
        mobileAdsStartedCompletion(true)
    }
}
