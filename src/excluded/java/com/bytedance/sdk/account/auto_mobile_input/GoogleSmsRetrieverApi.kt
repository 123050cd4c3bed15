package com.bytedance.sdk.account.auto_mobile_input

import android.content.Context
import android.util.Log
import g40.h_2
import h30.d_2
import i30.r_2
import x30.c_2
import x30.k_2

/**
 * Retrieved message text is forwarded through the receiver to smsContentCallback.
 */
class GoogleSmsRetrieverApi(
    private val context: Context,
    smsContentCallback: SmsContentCallback
) {
    private val receiver: GoogleSmsRetrieverApiBroadcastReceiver =
        GoogleSmsRetrieverApiBroadcastReceiver(smsContentCallback)

    fun start() {
        val client = c_2(context)
        val listener = k_2(client)
        val builder = r_2.a_2<Void>()
        builder.a = listener
        builder.c = arrayOf<d_2>(x30.d_2.a)
        builder.d = 1567
        val apiCall = client.c(1, builder.a())
        // Registration waits for the start call to succeed, so after a failed start, end() only
        // hits unregister's swallowed error.
        apiCall.d(h_2.a) { void: Void ->
            log("startSmsRetriever success")
            register(context, receiver)
        }
        apiCall.c(h_2.a) { e: Exception ->
            log("startSmsRetriever fail, exception=${Log.getStackTraceString(e)}")
        }
    }

    fun end() {
        unregister(context, receiver)
    }
}
