package com.bytedance.sdk.account.auto_mobile_input

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * The user-consent side of the SMS retriever: a retrieved SMS comes with the consent prompt, which is
 * started for result 2; [GoogleSmsConsentApi.handleOnActivityResult] reads the message from its result.
 */
class GoogleSmsConsentApiBroadcastReceiver(private val activity: Activity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!TextUtils.equals("com.google.android.gms.auth.api.phone.SMS_RETRIEVED", intent.action)) {
            return
        }
        val extras = intent.extras ?: return
        val statusCode = extras.getParcelable<Status>("com.google.android.gms.auth.api.phone.EXTRA_STATUS")?.a
        if (statusCode != CommonStatusCodes.SUCCESS) {
            log("GoogleSmsConsentApiBroadcastReceiver receive ${statusCode?.let { CommonStatusCodes.getStatusCodeString(it) }}")
            return
        }
        val consentIntent = extras.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT") ?: return
        log("GoogleSmsConsentApiBroadcastReceiver receive success")
        activity.startActivityForResult(consentIntent, 2)
    }
}
