/*
 * Handles the result of a consent record sync task. A completed task with a response whose status
 * code is 0 goes to the callback as success, and anything else goes as failure. The code and
 * message chosen here are reported to ConsentReporter under the record sync endpoint, along with a
 * copy of the submitted request bodies and the entry point.
 */
package com.ss.android.ugc.aweme.pns.consentcore

import android.util.Log
import com.ss.android.ugc.aweme.pns.consentapi.data.BaseResponse
import app.consent.ConsentCallback
import com.ss.android.ugc.aweme.pns.consentapi.data.ConsentRecordRequestBody
import app.consent3.ConsentReporter
import bolts.Continuation
import bolts.Task

class RecordSyncContinuation(private val callback: ConsentCallback?, private val service: PNSConsentServiceImpl, private val enterFrom: String, private val apiConsentRecord: List<ConsentRecordRequestBody>) :
    Continuation<BaseResponse, Any?> {
    override fun then(task: Task<BaseResponse>): Any? {
        val result = task.result as BaseResponse?
        // -2 when the task produced no response at all
        val statusCode = result?.statusCode ?: -2
        val isCompleted: Boolean = task.isCompleted
        val reportCode: String
        val reportMsg: String
        // A response with any non-zero code, for example 1, takes the failure branch even though
        // the task completed.
        if (isCompleted && task.result != null && (task.result as BaseResponse?)?.statusCode == 0) {
            callback?.onSuccess(statusCode, result?.statusMsg ?: task.error?.message
            ?: "onSuccess")
            reportCode = result?.statusCode?.toString() ?: "onSuccess"
            reportMsg = result?.statusMsg ?: task.error?.message ?: "onSuccess"
        } else {
            val msg = result?.statusMsg ?: task.error?.message
            ?: "!it.isCompleted || it.result == null || it.result?.statusCode != 0"
            callback?.onFailure(statusCode, msg)
            // With no response, the reported code is the literal condition text, while the
            // callback still receives -2.
            reportCode = result?.statusCode?.toString()
                ?: "!it.isCompleted || it.result == null || it.result?.statusCode != 0"
            reportMsg = result?.statusMsg ?: task.error?.message
            ?: "!it.isCompleted || it.result == null || it.result?.statusCode != 0"
        }
        ConsentReporter.reportConsentApi(
            "/consent/api/record/create/sync/v2",
            apiConsentRecord.toMutableList(),
            reportCode,
            reportMsg,
            enterFrom
        )
        // Returns whatever Log.d returns rather than Unit. Completion is read again.
        return Log.d(
            service.javaClass.name, "updateConsentStatus: ${
                task.isCompleted
            }"
        )
    }

}
