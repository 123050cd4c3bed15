package com.pribelor.business.glivetutor.tutorchat

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import app.lifecycle3.ActivityStackManager
import com.bytedance.hybrid.spark.page.SparkView
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.model.Outcome
import com.ss.android.infrastructure.settings.IAppSettings
import app.settings.SettingsManager
import com.ss.android.service.glivetutor.TutorChatInputPayload
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.AITutorEntry
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tutor tab's Lynx page: it opens the tab's Lynx bundle with the tab's start data, or its error view without one. */
@RunWith(RobolectricTestRunner::class)
class TutorTabLynxFragmentTest {
    private val backend = BackendServer.start(0)
    private val settings = SettingsManager.getSettings(IAppSettings::class.java).lynxSettings()
    private val host = Robolectric.buildActivity(FragmentActivity::class.java)
    private var opened = false

    @Before
    fun setUp() {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
    }

    @After
    fun tearDown() {
        if (opened) host.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        settings.tutorTabLynx = emptyMap()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        ActivityStackManager.activityStack.clear()
        FeatureFlags.ready = false
        GlobalLoadingHelper.loadingPopup = null
    }

    /** The page starts its content load on the first idle; Gecko never starts here, so the load goes on once its 10 s wait for Gecko has passed. */
    private fun passTheGeckoWait() {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    private fun openTab(entry: AITutorEntry? = null): TutorTabLynxFragment {
        val page = TutorTabLynxFragment().apply {
            arguments = bundleOf("tutor_chat_payload" to TutorChatRoutePayload(
                scene = TutorChatScene.TAB,
                initialInputPayload = entry?.let { TutorChatInputPayload(entry = it) },
            ))
        }
        opened = true
        host.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun theTabOpensItsLynxBundleBoundToItsBridge() {
        settings.tutorTabLynx = mapOf("channel" to "tutor-tab", "bundle" to "TutorTab/template.js")
        val page = openTab(AITutorEntry.AITUTOR_ENTRY_TUTOR_TAB)
        passTheGeckoWait()

        val content = page.webKitView!!.view as SparkView
        assertTrue(page.requireView().findViewById<ViewGroup>(R.id.chatContentContainer).indexOfChild(content) >= 0)
        assertTrue(Uri.decode(content.sparkContext!!.t).endsWith("/tutor-tab/TutorTab/template.js"))
        // the page's bridge reaches its scroll monitor
        assertTrue(page.lynxJsb!!.collector === page.belroRia)
    }

    @Test
    fun theStartDataOpensTheStudyTabForASearchedChatAndLeavesOutAnEmptyTitleBar() {
        val off = TutorTabStudyModeExperimentConfig()
        val searched = TutorTabLynxPage.buildLynxData(4, "chat", off, 0, "p-1").data!!
        assertEquals("study", searched["default_tab"])
        assertEquals("search", searched["source"])
        assertEquals("p-1", searched["parent_chat_id"])
        assertFalse(searched.containsKey("native_title_bar_height"))
        assertEquals("chat", TutorTabLynxPage.buildLynxData(4, "study", off, null, null).data!!["default_tab"])
        val plain = TutorTabLynxPage.buildLynxData(4, "study", TutorTabStudyModeExperimentConfig(enable = true), 88, null).data!!
        assertEquals("study", plain["default_tab"])
        assertEquals(88, plain["native_title_bar_height"])
        assertFalse(plain.containsKey("source"))
    }

    @Test
    fun withoutTheTabsLynxBundleThePageShowsItsErrorAndReleasesItsBridge() {
        val page = openTab()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.errorView).visibility)
        assertNull(page.webKitView)
        assertNull(page.lynxJsb)
    }

    @Test
    fun aMissingBundleIsUpdatedOnceAndThenCheckedAgain() = runBlocking {
        var files = 0
        var updates = 0
        // the update fails, yet the bundle that arrived meanwhile counts
        assertTrue(TutorTabLynxPage.prepareResourceWithRetry({ true }, { files++ > 0 }, { updates++; false }))
        assertEquals(1, updates)
        // Gecko never started: nothing is updated
        assertFalse(TutorTabLynxPage.prepareResourceWithRetry({ false }, { false }, { updates++; true }))
        assertEquals(1, updates)
    }

    @Test
    fun anEventWithoutAPageViewIsNotSent() {
        assertEquals(Outcome.Failure("lynx_view_unavailable"), TutorTabLynxPage.sendLynxEvent(null, "e", JSONObject()))
    }
}
