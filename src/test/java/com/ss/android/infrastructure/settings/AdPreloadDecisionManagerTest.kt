package com.ss.android.infrastructure.settings

import android.os.Looper
import com.bytedance.rpc.RpcClient
import backend.BackendServer
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.applog.TeaThread
import com.welsato.common.track.forgetEarlierEvents
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The preload decision is asked of the server (the backend stand-in here: no ads) and handed to the ad executor's checks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class AdPreloadDecisionManagerTest {
    init { forgetEarlierEvents() }

    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        AdPreloadDecisionManager.preloadExecutor = null
        AdPreloadDecisionCache.cachedDecisionJson = ""
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theServersNoAdsDecisionPreloadsNothingAndAnInvalidIdAsksNothing() {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val preloads = CopyOnWriteArrayList<String>()
        AdPreloadDecisionManager.preloadExecutor = object : AdPreloadDecisionManager.PreloadExecutor {
            override fun preload(adType: Int, placementId: String) {
                preloads += "$adType:$placementId"
            }
        }

        AdPreloadDecisionManager.requestPreloadDecision(0, -1L, "p1")
        AdPreloadDecisionManager.requestPreloadDecision(2, 42L, "p1")
        // The decision's arrival is reported to the app log.
        fun reported() = ShadowLog.getLogsForTag("AppLog").map { it.msg }
            .filter { it.startsWith("onEventV3 dev_feature_stability {") && "third_ad_preload_config" in it }
        val deadline = System.nanoTime() + 10_000_000_000L
        while (reported().isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(TeaThread.getInst().looper).idle()
            if (System.nanoTime() > deadline) fail("no decision within 10 s")
            Thread.sleep(10)
        }

        assertTrue(JSONObject(reported().single().substringAfter("dev_feature_stability ")).getString("state").toBoolean())
        val asked = backend.stored("/ehi/reward_ads/preload_config/get").single() as PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq
        assertEquals(listOf(42L, 2L, "p1"), listOf(asked.questionID, asked.preloadScene.toLong(), asked.pageID))
        assertEquals(emptyList<String>(), preloads)
        assertNull(AdPreloadDecisionManager.getCachedAdConfig())
    }

    @Test
    fun aDecisionThatCannotBeLoadedReachesNoExecutor() {
        val preloads = mutableListOf<String>()
        AdPreloadDecisionManager.preloadExecutor = object : AdPreloadDecisionManager.PreloadExecutor {
            override fun preload(adType: Int, placementId: String) {
                preloads += "$adType:$placementId"
            }
        }

        AdPreloadDecisionManager.preloadByDecision(AdPreloadDecision("ca-1", 1, "r", false), "server")
        AdPreloadDecisionManager.preloadByDecision(AdPreloadDecision(" ", 1, "r", true), "server")
        AdPreloadDecisionManager.preloadByDecision(AdPreloadDecision("ca-1", 3, "r", true), "server")
        AdPreloadDecisionManager.preloadByDecision(AdPreloadDecision("ca-2", 2, "r", true), "cache")
        RewardAdsConfigProvider.configFlow.value = RewardAdsConfig(false)
        AdPreloadDecisionManager.preloadByDecision(AdPreloadDecision("ca-1", 1, "r", true), "server")
        RewardAdsConfigProvider.configFlow.value = null

        assertEquals(listOf("2:ca-2"), preloads)
    }
}
