package com.ss.android.components_impl.admob_impl

import ads.AdConfig
import ads.AdInitConfig
import androidx.fragment.app.FragmentActivity
import app.callbacks2.CompleteListener
import app.callbacks2.TaskCallback
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.components_api.ad_api.AdServiceDelegate
import com.ss.android.infrastructure.settings.AdPreloadDecision
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.infrastructure.settings.RewardAdsConfig
import com.ss.android.infrastructure.settings.RewardAdsConfigProvider
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ad service as the preload decision reaches it: found through its proxy, every load answers no fill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class AdmobServiceImplTest {

    private val events = mutableListOf<JSONObject>()
    private val errors = mutableListOf<String>()
    private var previousSender: EventLogger.EventSender? = null
    private val callback = object : TaskCallback {
        override fun onStart() {}
        override fun onPause() {}
        override fun onResume() {}
        override fun onFinish() {}
        override fun onError(error: Int, msg: String) { errors += "$error:$msg" }
        override fun onCancel() {}
    }

    @Before
    fun listen() {
        previousSender = EventLogger.sender
        EventLogger.sender = object : EventLogger.EventSender {
            override fun sendEvent(name: String?, params: JSONObject?) {
                if (name == "dev_feature_stability" && params != null) events += params
            }
        }
        AdPreloadDecisionManager.preloadExecutor = null
    }

    @After
    fun reset() {
        EventLogger.sender = previousSender
        AdPreloadDecisionManager.preloadExecutor = null
        RewardAdsConfigProvider.configFlow.value = null
    }

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun aPreloadDecisionStartsTheServiceWhoseRewardAnswersNoFillAndTheShowFallsBack() {
        AdPreloadDecisionManager.preloadByDecision(AdPreloadDecision("ca-reward", 1, "r", true), "server")

        assertNotNull(AdPreloadDecisionManager.preloadExecutor)
        val result = events.single { it.optString("type") == "dev_ad_load_result" }
        assertEquals("reward", result.optString("item_type"))
        assertEquals("ca-reward", result.optString("note_id"))
        assertEquals("false", result.optString("state"))
        assertEquals("3", result.optString("error_code"))
        assertFalse(AdServiceDelegate.isInitialized())
        assertFalse(AdServiceDelegate.isRewardedReady(AdConfig("ca-reward", 1)))

        AdServiceDelegate.showRewarded(activity(), AdConfig("ca-reward", 1), callback)

        assertEquals(listOf("2:ad_not_ready"), errors)
        assertEquals("false", events.last { it.optString("type") == "click_watch_ad" }.optString("state"))
    }

    /** A rewarded preload tells its caller once its load has ended, here with no fill. */
    @Test
    fun aRewardedPreloadCompletesOnceItsLoadEnds() {
        var completed = 0
        AdServiceDelegate.preloadRewarded(AdConfig("ca-reward", 1), CompleteListener { completed++ })

        assertEquals("false", events.single { it.optString("type") == "dev_ad_load_result" }.optString("state"))
        assertEquals(1, completed)
    }

    @Test
    fun unsupportedTypesAndDisabledAdsAnswerAtOnceAndAnInitWithoutRewardedRegistersNothing() {
        AdServiceDelegate.init(AdInitConfig(listOf(2)))
        assertNull(AdPreloadDecisionManager.preloadExecutor)

        var completed = 0
        val complete = CompleteListener { completed++ }
        AdServiceDelegate.preloadAd(AdConfig("ca-x", 3), complete)
        AdServiceDelegate.showAd(activity(), AdConfig("ca-x", 3), callback)
        RewardAdsConfigProvider.configFlow.value = RewardAdsConfig(false)
        AdServiceDelegate.preloadRewarded(AdConfig("ca-reward", 2), complete)
        AdServiceDelegate.showRewarded(activity(), AdConfig("ca-reward", 2), callback)

        assertEquals(2, completed)
        assertEquals(listOf("1:unsupported_ad_type", "-1:ads_disabled"), errors)
        assertEquals(0, events.count { it.optString("type") == "dev_ad_load" })
    }
}
