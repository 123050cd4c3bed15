package com.bytedance.sdk.account.auto_mobile_input

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleSmsConsentApiTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val messages = mutableListOf<String>()
    private val api = GoogleSmsConsentApi(activity, null) { messages += it }

    private fun retrieved(status: Int, consent: Intent?) =
        Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status(status))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent)

    @Test
    fun retrievedSmsOpensTheConsentPromptAndItsResultGivesTheMessage() {
        // the retriever's broadcasts come with Play services' SEND permission
        shadowOf(activity.application).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        api.start()
        shadowOf(Looper.getMainLooper()).idle()
        val consent = Intent("consent.prompt")
        activity.sendBroadcast(retrieved(CommonStatusCodes.TIMEOUT, consent))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        activity.sendBroadcast(retrieved(CommonStatusCodes.SUCCESS, consent))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2, started.requestCode)
        assertEquals("consent.prompt", started.intent.action)

        val sms = Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Code 4321")
        api.handleOnActivityResult(3, Activity.RESULT_OK, sms)
        api.handleOnActivityResult(2, Activity.RESULT_CANCELED, sms)
        api.handleOnActivityResult(2, Activity.RESULT_OK, null)
        api.handleOnActivityResult(2, Activity.RESULT_OK, sms)
        assertEquals(listOf("Code 4321"), messages)
        api.end()
    }

    @Test
    fun okResultWithoutTheMessageIsNoCrash() {
        api.handleOnActivityResult(2, Activity.RESULT_OK, Intent())
        assertEquals(emptyList<String>(), messages)
    }
}
