package com.ss.android.lynx_core.module

import androidx.test.core.app.ApplicationProvider
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Lynx page's ready report, as the module registered by InitLynxTask logs it. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    @Test
    fun pageReadyIsLoggedWithItsScene() {
        val sent = mutableListOf<Pair<String?, JSONObject?>>()
        val previous = EventLogger.sender
        EventLogger.sender = object : EventLogger.EventSender {
            override fun sendEvent(name: String?, params: JSONObject?) { sent += name to params }
        }
        try {
            AppModule(ApplicationProvider.getApplicationContext()).notifyPageReadyInLynx("study_home")
        } finally {
            EventLogger.sender = previous
        }
        val (name, params) = sent.single()
        assertEquals("dev_feature_stability", name)
        assertEquals("notifyPageReadyInLynx", params!!.getString("type"))
        assertEquals("study_home", params.getString("scene"))
    }
}
