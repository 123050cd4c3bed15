/*
 * Receives a finished blank check of a Lynx view, logs a stability event with the time elapsed
 * since startTime, and resumes the waiting coroutine with whether the view counts as blank.
 */
package com.ss.android.lynx_core.utils

import blankcheck.BlankCheck
import blankcheck.BlankCheckListener
import com.welsato.common.track.LogParams
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.track.logEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LynxBlankDetectCallback(private val continuation: CancellableContinuation<Boolean>,private val startTime:Long) : BlankCheckListener {

    /**
     * Resumes only while the continuation is still active: 3 valid views against a blankThreshold
     * of 5 gives true. If the continuation was already cancelled, for example by a timeout, only a
     * status-2 event without a count is logged.
     */
    override fun onDetectFinished(check: BlankCheck) {
        val count: Int = check.checkResult.validViewCount
        when (continuation.isActive) {
            true -> {
                val params = LogParams()
                params.put("type", "lynx_blank_detect_end")
                params.put("duration", System.currentTimeMillis() - startTime)
                params.put("count", count)
                params.put("status", 1) // 成功
                logEvent("dev_feature_stability", params, false)
                continuation.resume(count<=SettingManagerDelegator.webViewSetting().blankThreshold)
            }
            false -> {
                val params = LogParams()
                params.put("type", "lynx_blank_detect_end")
                params.put("duration", System.currentTimeMillis() - startTime)
                params.put("status", 2) // 失败
                logEvent("dev_feature_stability", params, false)
            }
        }
    }
}
