package com.ss.android.infrastructure.settings

import android.os.Looper
import com.bytedance.rpc.RpcClient
import com.google.protobuf.CodedOutputStream
import com.ss.android.common.utility.TestBaseApplication
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The preload decision is asked of the server (one on this machine here), kept, and handed to the ad executor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class AdPreloadDecisionManagerTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val posted = CopyOnWriteArrayList<ByteArray>()

    @After
    fun stop() {
        AdPreloadDecisionManager.preloadExecutor = null
        AdPreloadDecisionCache.cachedDecisionJson = ""
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        server.stop(0)
    }

    @Test
    fun serverDecisionIsKeptAndPreloadedAndAnInvalidIdAsksNothing() {
        // preload config {preload: true, adType: 1, adsID: "ca-1", reason: "r"}, BaseResp with error code 0
        val config = encode { it.writeBool(1, true); it.writeInt32(2, 1); it.writeString(3, "ca-1"); it.writeString(4, "r") }
        val answer = encode { it.writeByteArray(1, config); it.writeByteArray(255, encode { o -> o.writeByteArray(4, ByteArray(0)) }) }
        server.createContext("/ehi/reward_ads/preload_config/get") { exchange ->
            posted += exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        val preloads = CopyOnWriteArrayList<String>()
        AdPreloadDecisionManager.preloadExecutor = object : AdPreloadDecisionManager.PreloadExecutor {
            override fun preload(adType: Int, placementId: String) {
                preloads += "$adType:$placementId"
            }
        }

        AdPreloadDecisionManager.requestPreloadDecision(0, -1L, "p1")
        AdPreloadDecisionManager.requestPreloadDecision(2, 42L, "p1")
        val deadline = System.nanoTime() + 10_000_000_000L
        while (preloads.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.nanoTime() > deadline) fail("no preload within 10 s")
            Thread.sleep(10)
        }

        assertEquals(listOf("1:ca-1"), preloads)
        assertEquals(1, posted.size)
        assertTrue(String(posted[0]).contains("p1"))
        val kept = AdPreloadDecisionCache.getCachedDecision()!!
        assertEquals("ca-1", kept.placementId)
        assertEquals(AdPreloadDecisionManager.CachedAdConfig("ca-1", 1, "r"), AdPreloadDecisionManager.getCachedAdConfig())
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

    private fun encode(write: (CodedOutputStream) -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val output = CodedOutputStream.newInstance(bytes)
        write(output)
        output.flush()
        return bytes.toByteArray()
    }
}
