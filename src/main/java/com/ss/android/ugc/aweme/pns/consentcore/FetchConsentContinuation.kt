/*
 * Handles the result of a consent fetch task. A completed task whose response has status code 0
 * and a non-null entity list stores those entities through the service and calls the callback's
 * onSuccess. Every other outcome calls onFailure. In each case the chosen code and message are
 * reported to ConsentReporter under the combine list endpoint with the caller's entry point, and
 * the continuation returns Unit.
 */
package com.ss.android.ugc.aweme.pns.consentcore

import com.ss.android.ugc.aweme.pns.consentapi.data.FetchConsentResponse
import app.consent3.ConsentReporter
import app.consent.ConsentCallback
import bolts.Continuation
import bolts.Task

class FetchConsentContinuation(private val callback: ConsentCallback?, private val enterFrom: String, private val service: PNSConsentServiceImpl) :
    Continuation<FetchConsentResponse, Any?> {
    override fun then(task: Task<FetchConsentResponse>): Any? {
        val result = task.result as FetchConsentResponse?
        // -2 when the task produced no response at all
        val statusCode = result?.statusCode ?: -2
        val isCompleted = task.isCompleted
        // Status 0 alone is not enough, since a null entity list below still ends in onFailure,
        // but it is reported with this branch's own fallback text.
        if (isCompleted && task.result != null && (task.result as FetchConsentResponse?)?.statusCode == 0
        ) {
            val entities = (task.result as FetchConsentResponse).entities
            val reportCode: String
            val reportMsg: String
            if (entities == null) {
                // For example, status 0 with null entities gives onFailure(0, statusMsg). It falls
                // back to the task error message, and to the literal text only when both are null.
                callback?.onFailure(statusCode,
                    result?.statusMsg ?: task.error?.message
                    ?: "(entities == null)")
                reportCode = result?.statusCode?.toString()
                    ?: "(entities == null)"
                reportMsg = result?.statusMsg ?: task.error?.message
                    ?: "(entities == null)"
            } else {
                // The entities are saved before onSuccess is called, so the store is written
                // before the caller is told of success.
                service.saveRecords(entities, true)
                callback?.onSuccess(statusCode,
                    result?.statusMsg ?: task.error?.message ?: "onSuccess")
                reportCode = result?.statusCode?.toString() ?: "onSuccess"
                reportMsg = result?.statusMsg ?: task.error?.message
                    ?: "onSuccess"
            }
            ConsentReporter.reportConsentApi(
                "/consent/api/combine/list/v1",
                null,
                reportCode,
                reportMsg,
                enterFrom
            )
            return Unit
        }
        // This is reached for an incomplete task, a missing response or a non-zero status. With no
        // response, the message falls back to the task error, then to the literal condition text.
        val msg =
            result?.statusMsg ?: task.error?.message
            ?: "!it.isCompleted || it.result == null || it.result?.statusCode != 0"
        callback?.onFailure(statusCode, msg)
        ConsentReporter.reportConsentApi(
            "/consent/api/combine/list/v1",
            null,
            result?.statusCode?.toString()
                ?: "!it.isCompleted || it.result == null || it.result?.statusCode != 0",
            result?.statusMsg ?: task.error?.message
            ?: "!it.isCompleted || it.result == null || it.result?.statusCode != 0",
            enterFrom
        )
        return Unit
    }


}
