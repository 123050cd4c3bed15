package com.bytedance.sdk.account.auto_mobile_input

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleSmsRetrieverApiBroadcastReceiverTest {
    private val messages = mutableListOf<String>()
    private val receiver = GoogleSmsRetrieverApiBroadcastReceiver { messages += it }

    private fun sms(status: Int?, message: String?, action: String = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") =
        Intent(action).apply {
            status?.let { putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status(it)) }
            putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message)
        }

    @Test
    fun retrievedSmsReachesTheCallbackAndGivesItsCode() {
        receiver.onReceive(ApplicationProvider.getApplicationContext(), sms(CommonStatusCodes.SUCCESS, "Code 123456, valid 10 min"))
        assertEquals(listOf("Code 123456, valid 10 min"), messages)
        assertEquals("123456", messages.single().parseSms())
    }

    @Test
    fun otherActionsTimeoutsAndEmptyMessagesAreDropped() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        receiver.onReceive(context, sms(CommonStatusCodes.SUCCESS, "Code 1234", action = "other"))
        receiver.onReceive(context, sms(CommonStatusCodes.TIMEOUT, "Code 1234"))
        receiver.onReceive(context, sms(null, "Code 1234"))
        receiver.onReceive(context, sms(CommonStatusCodes.SUCCESS, ""))
        assertEquals(emptyList<String>(), messages)
    }

    @Test
    fun startedRetrieverHearsTheSmsBroadcastUntilEnd() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val api = GoogleSmsRetrieverApi(app) { messages += it }
        api.start()
        shadowOf(Looper.getMainLooper()).idle()
        // The broadcast's sender (Play services) holds the permission the receiver asks for.
        shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        app.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "Code 4321"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Code 4321"), messages)

        api.end()
        app.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "Code 8765"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Code 4321"), messages)
    }
}
