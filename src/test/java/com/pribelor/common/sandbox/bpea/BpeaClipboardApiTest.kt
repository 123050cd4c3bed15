package com.pribelor.common.sandbox.bpea

import com.bytedance.bpea.basics.DefaultCert
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class BpeaClipboardApiTest {

    @Test
    fun textWrittenWithACertIsReadBackThroughThePrivacyCheck() {
        val api = BpeaClipboardApi()
        val cert = DefaultCert("bpea-systemapi_2004004")
        api.setText(cert, "x + 2 = 5", null)
        assertEquals("x + 2 = 5", api.getText(cert, null).toString())
    }

    @Test
    fun aCallWithoutACertTokenIsRefusedAndReportedToTheCallback() {
        val api = BpeaClipboardApi()
        val cert = DefaultCert("bpea-systemapi_2004004")
        api.setText(cert, "kept", null)
        var error: String? = null
        api.setPrimaryClip(DefaultCert(null), android.content.ClipData.newPlainText("", "lost")) { error = it }
        assertNotNull(error)
        assertEquals("kept", api.getText(cert, null).toString())
    }
}
