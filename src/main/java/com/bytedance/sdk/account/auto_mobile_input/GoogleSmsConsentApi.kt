/*
 * Runs the SMS User Consent flow for an activity. start asks the Play services client to watch for
 * a message, optionally from senderPhone, and registers the consent receiver once that task
 * succeeds on the main thread. end marks the session over and unregisters. The message text
 * arrives only through handleOnActivityResult, which hands it to smsContentCallback.
 */
package com.bytedance.sdk.account.auto_mobile_input

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.TaskExecutors

class GoogleSmsConsentApi(
    val activity: Activity,
    val senderPhone: String?,
    private val smsContentCallback: SmsContentCallback
) {
    private val receiver: GoogleSmsConsentApiBroadcastReceiver = GoogleSmsConsentApiBroadcastReceiver(activity)
    /**
     * end sets this flag, so a success listener that fires after end does not register the
     * receiver again.
     */
    private var ended = false

    fun start() {
        ended = false
        val apiCall = SmsRetriever.getClient(activity).startSmsUserConsent(senderPhone)
        apiCall.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { void: Void? ->
            log("startSmsUserConsent success")
            if (ended) return@addOnSuccessListener
            register(activity, receiver)
        }
        apiCall.addOnFailureListener(TaskExecutors.MAIN_THREAD) { e: Exception ->
            log("startSmsUserConsent fail")
        }
    }

    fun end() {
        ended = true
        // This call runs even when start never registered the receiver; unregister catches the
        // exception that results.
        unregister(activity, receiver)
    }

    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any request code other than 2 are ignored.
        if (requestCode != 2) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val smsContent = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                if (smsContent != null) {
                    smsContentCallback.callback(smsContent)
                    return
                }
            }
        }
        // RESULT_OK without the message is logged as a parse failure, and any other result code as a
        // user cancel.
        val msg = if (resultCode == Activity.RESULT_OK)
            "GoogleSmsConsentApi failed, parse failed"
        else
            "user cancel"
        log(msg)
    }

}
