/*
 * Handles SMS_RETRIEVED broadcasts. It checks the action, reads the Status parcelable from the
 * extras and, on SUCCESS, forwards a non-empty message to smsContentCallback. Every other outcome
 * only reaches log.
 */
package com.bytedance.sdk.account.auto_mobile_input

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class GoogleSmsRetrieverApiBroadcastReceiver(
    private val smsContentCallback: SmsContentCallback
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!TextUtils.equals("com.google.android.gms.auth.api.phone.SMS_RETRIEVED", intent.action)) {
            return
        }

        // A broadcast with no extras has nothing to read, so it is dropped silently.
        val extras = intent.extras ?: return
        val status = extras.getParcelable<Status>("com.google.android.gms.auth.api.phone.EXTRA_STATUS")
        val statusCode = status?.a

        // A missing Status leaves statusCode null, which leads to the else branch and the
        // unknown-reason message; any non-success code is logged by its name.
        if (statusCode != null && statusCode == CommonStatusCodes.SUCCESS) {
            log("GoogleSmsRetrieverApiBroadcastReceiver receive success")
            val content = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            // An empty or absent message is dropped even on success, so the callback only ever
            // receives non-empty text.
            if (!TextUtils.isEmpty(content)) {
                smsContentCallback.callback(content!!)
            }
        } else {
            log(
                if (statusCode == null) {
                    "GoogleSmsRetrieverApiBroadcastReceiver receive, parse fail for unknown reason"
                } else {
                    "GoogleSmsRetrieverApiBroadcastReceiver receive ${CommonStatusCodes.getStatusCodeString(statusCode)}"
                }
            )
        }
    }
}
