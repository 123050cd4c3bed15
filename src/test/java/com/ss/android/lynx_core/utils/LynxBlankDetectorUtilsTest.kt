package com.ss.android.lynx_core.utils

import androidx.test.core.app.ApplicationProvider
import com.ss.android.business.web.utils.LoadedState
import com.welsato.common.track.EventLogger
import com.zenlafen.tasm.LynxView
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Spark tracker's Lynx blank check: the view count goes through LynxBlankDetectCallback. */
@RunWith(RobolectricTestRunner::class)
class LynxBlankDetectorUtilsTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

    @Test
    fun anEmptyLynxPageIsBlankAndTheCheckIsLogged() {
        val sent = mutableListOf<JSONObject?>()
        val previous = EventLogger.sender
        EventLogger.sender = object : EventLogger.EventSender {
            override fun sendEvent(name: String?, params: JSONObject?) { if (name == "dev_feature_stability") sent += params }
        }
        val state = try {
            runBlocking { LynxBlankDetectorUtils.getLoadedStatus("gecko", "", LynxView(ApplicationProvider.getApplicationContext()), 1) }
        } finally {
            EventLogger.sender = previous
        }
        assertEquals(LoadedState.LOADED_SUCCESS_BLANK, state)
        val event = sent.single()!!
        assertEquals("lynx_blank_detect_end", event.getString("type"))
        assertEquals(1, event.getInt("count"))
        assertEquals(1, event.getInt("status"))
    }
}
