/*
 * Runs when the task that yields the app instance id completes. It stores the id in a holder
 * shared with the creator and sends a launch request. The request carries the id only when it is
 * non-null, and LaunchResponseCallback receives the reply. It then logs how long the wait took.
 */
package com.ss.android.business.main

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.welsato.common.track.LogParams
import com.welsato.h.ei_launch.proto.PB_EI_Launch
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.commonbusiness.context.track.logEventWithParams
import kotlin.jvm.internal.Ref
import logging.Logger

internal class AppInstanceIdListener(
    private val appInstanceIdRef: Ref.ObjectRef<String?>,
    private val mainActivity: MainActivity,
    private val startMillis: Long,
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // The holder is written first, so the code that created this listener can read the id
        // later.
        appInstanceIdRef.element = task.result
        val appInstanceId = appInstanceIdRef.element
        val request = PB_EI_Launch.EILaunchReq()
        if (appInstanceId != null) {
            val analytics = PB_EI_Launch.GoogleAnalytics()
            analytics.appInstanceId = appInstanceId
            request.googleAnalytics = analytics
        }
        Pb_I_Service.launchAsync(request, LaunchResponseCallback())
        // The elapsed time is measured from the creator's startMillis; for example, a start at
        // 1000 and completion at 1350 logs 350.
        val firebaseSpan = System.currentTimeMillis() - startMillis
        Logger.d("FirebaseInstance", "OnComplete: $firebaseSpan")
        val params = LogParams()
        params.put("type", "firebase_instance_id")
        params.put("duration", firebaseSpan)
        logEventWithParams("dev_feature_stability", params, false)
    }
}
