/*
 * Follows the same start and end lifecycle as the consent flow, but uses startSmsRetriever, which
 * takes no sender number. Its receiver holds the callback itself and delivers the message
 * directly, without an activity result.
 */
package com.bytedance.sdk.account.auto_mobile_input

import android.content.Context
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.TaskExecutors

class GoogleSmsRetrieverApi(
    private val context: Context,
    smsContentCallback: SmsContentCallback
) {
    private val receiver: GoogleSmsRetrieverApiBroadcastReceiver =
        GoogleSmsRetrieverApiBroadcastReceiver(smsContentCallback)
    private var ended = false

    fun start() {
        ended = false
        val apiCall = SmsRetriever.getClient(context).startSmsRetriever()
        apiCall.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { void: Void? ->
            log("startSmsRetriever success")
            // Skips registration when end ran before the task completed.
            if (ended) return@addOnSuccessListener
            register(context, receiver)
        }
        apiCall.addOnFailureListener(TaskExecutors.MAIN_THREAD) { e: Exception ->
            log("startSmsRetriever fail, exception=${Log.getStackTraceString(e)}")
        }
    }

    fun end() {
        ended = true
        unregister(context, receiver)
    }
}
