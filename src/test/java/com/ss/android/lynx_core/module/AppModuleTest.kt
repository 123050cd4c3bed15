package com.ss.android.lynx_core.module

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.ss.android.business.EhiApplication
import com.zenlafen.react.bridge.Callback
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The Lynx page's app module (registered by InitLynxTask): its ready report and its third-app opener. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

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

    @Test
    fun openThirdAppOpensAKnownAppFromTheTopPageAndRefusesAnUnknownOne() {
        // The app's start-up tracks the pages; the module opens the app from the top one.
        ApplicationProvider.getApplicationContext<EhiApplication>().setup()
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<Any?>()
        AppModule(page).openThirdApp("telegram", "tg://msg?text=hi", Callback { answers += it.single() })
        AppModule(page).openThirdApp("line", "line://msg", Callback { answers += it.single() })
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Any?>(true, false), answers)
        // No Telegram here: the link goes to whatever opens it.
        assertEquals("tg://msg?text=hi", shadowOf(page).nextStartedActivity.dataString)
    }
}
