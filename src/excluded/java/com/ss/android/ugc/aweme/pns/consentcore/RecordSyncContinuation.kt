package com.ss.android.ugc.aweme.pns.consentcore

import android.util.Log
import com.ss.android.ugc.aweme.pns.consentapi.data.BaseResponse
import app.consent.ConsentCallback
import app.consent.ConsentRecord
import app.consent3.ConsentReporter
import tasks.Continuation
import tasks.Task

/**
 * Reports every outcome to "/consent/api/record/create/sync/v2" along with apiConsentRecord, after
 * the callback has been told.
 */
class RecordSyncContinuation(private val callback: ConsentCallback?, private val service: PNSConsentServiceImpl, private val enterFrom: String, private val apiConsentRecord: List<ConsentRecord>) :
    Continuation {
    override fun resume(task: Task): Any? {
        val result = task.result as BaseResponse?
        // -2 when the task produced no response at all
        val statusCode = result?.statusCode ?: -2
        val isCompleted: Boolean = synchronized(task.lock) { task.isCompleted }
        val reportCode: String
        val reportMsg: String
        // Success needs a finished task, a non-null result and statusCode 0. Without a response,
        // the error path gets statusCode -2.
        if (isCompleted && task.result != null && (task.result as BaseResponse?)?.statusCode == 0) {
            callback?.onConsentSuccess(statusCode, result?.statusMsg ?: task.exception?.message
            ?: "onSuccess")
            reportCode = result?.statusCode?.toString() ?: "onSuccess"
            reportMsg = result?.statusMsg ?: task.exception?.message ?: "onSuccess"
        } else {
            val msg = result?.statusMsg ?: task.exception?.message
            ?: "!it.isCompleted || it.result == null || it.result?.statusCode != 0"
            callback?.onConsentError(statusCode, msg)
            reportCode = result?.statusCode?.toString()
                ?: "!it.isCompleted || it.result == null || it.result?.statusCode != 0"
            reportMsg = result?.statusMsg ?: task.exception?.message
            ?: "!it.isCompleted || it.result == null || it.result?.statusCode != 0"
        }
        // Runs on both branches, so each sync produces exactly one report.
        ConsentReporter.reportConsentApi(
            "/consent/api/record/create/sync/v2",
            apiConsentRecord,
            reportCode,
            reportMsg,
            enterFrom
        )
        // Returns whatever Log.d returns rather than Unit. Completion is read again under
        // task.lock.
        return Log.d(
            service.javaClass.name, "updateConsentStatus: ${
                synchronized(task.lock) {
                    task.isCompleted
                }
            }"
        )
    }

}
