package com.bytedance.sdk.account.auto_mobile_input

import android.app.Activity
import android.content.Intent
import g40.h_2
import h30.d_2
import i30.r_2
import x30.c_2
import x30.l_2

/**
 * The host activity must forward its results to handleOnActivityResult. The message text reaches
 * smsContentCallback from there.
 */
class GoogleSmsConsentApi(
    val activity: Activity,
    val senderPhone: String?,
    private val smsContentCallback: SmsContentCallback
) {
    private val receiver: GoogleSmsConsentApiBroadcastReceiver = GoogleSmsConsentApiBroadcastReceiver(activity)

    fun start() {
        val client = c_2(activity)
        val listener = l_2(client, senderPhone)
        val builder = r_2.a_2<Void>()
        builder.a = listener
        builder.c = arrayOf<d_2>(x30.d_2.b)
        builder.d = 1568
        val apiCall = client.c(1, builder.a())
        // The receiver is registered only after the start call succeeds. If the call fails,
        // nothing is registered.
        apiCall.d(h_2.a) { void: Void ->
            log("startSmsUserConsent success")
            register(activity, receiver)
        }
        apiCall.c(h_2.a) { e: Exception ->
            log("startSmsUserConsent fail")
        }
    }

    fun end() {
        unregister(activity, receiver)
    }

    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 2 is handled, and any other result is left to the host activity.
        if (requestCode != 2) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val smsContent = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                smsContentCallback.callback(smsContent!!)
                return
            }
        }
        // RESULT_OK without data is logged as a parse failure, and any other result code as a user
        // cancel.
        val msg = if (resultCode == Activity.RESULT_OK)
            "GoogleSmsConsentApi failed, parse failed"
        else
            "user cancel"
        log(msg)
    }

}
