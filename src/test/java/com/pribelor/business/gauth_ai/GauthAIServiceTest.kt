package com.pribelor.business.gauth_ai

import app.common.base.service.gauthai.IGauthAIService
import app.gauth.ai.core.GauthAIManager
import app.servicelocator.ServiceLocator
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.gauth_ai.chat.AiChatWebActivity
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_topic.proto.PB_EI_Topic
import com.welsato.h.model_comm.proto.Model_Common
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Gauth AI service as the registry hands it out: its ask and its config. */
@RunWith(RobolectricTestRunner::class)
class GauthAIServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = ServiceLocator.loadFirst<IGauthAIService>("app/common/base/service/gauthai/IGauthAIService")

    @After
    fun forgetTheConfig() {
        GauthAIManager::class.java.getDeclaredField("config").apply { isAccessible = true }.set(GauthAIManager.instance, null)
    }

    /** A photo question starts a chat and opens its page; one with neither text nor photo is refused. */
    @Test
    fun askStartsAChatAndOpensItsPageAndAnEmptyQuestionIsRefused() {
        val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
        try {
            runBlocking {
                val photo = Model_Common.Image().apply { uri = "uploads/q.png"; width = 3; height = 2 }
                assertEquals(0, service.askQuestion("", photo, this))
                val sent = backend.stored("/ehi/ai_topic/start_chat").single() as PB_EI_Topic.CreateAITopicReq
                assertEquals("uploads/q.png", sent.coverImage.uri)
                val started = shadowOf(app).nextStartedActivity
                assertEquals(AiChatWebActivity::class.java.name, started.component?.className)
                assertEquals("chat-1", started.getStringExtra("gauth_ai_chat_id"))
                assertEquals(1L, started.getLongExtra("gauth_ai_topic_id", 0L))

                assertEquals(400, service.askQuestion("", Model_Common.Image(), this))
                assertNull(shadowOf(app).nextStartedActivity)
            }
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    private fun config(code: Int, visible: Boolean, left: Int) = PB_EI_Topic.GetGauthAIConfigResp().also {
        it.baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { this.code = code } }
        it.visible = visible
        it.leftQuestionCounts = left
    }

    /** A refresh takes the server's config; a refused one keeps the last (its own server: the stand-in never refuses the config). */
    @Test
    fun refreshTakesTheConfigAndARefusedOneKeepsIt() {
        withBackend { backend ->
            backend.setGauthAIConfig(config(0, true, 3))
            service.refresh()
            idleUntil { service.isEnabled() }
            assertEquals(3, service.getQuota())
        }
        val asked = mutableListOf<String>()
        withLocalRpc({ path -> if (path == "/ehi/ai_topic/config") { asked.add(path); config(400, false, 0) } else null }) {
            service.refresh()
            idleUntil { asked.size == 1 }
            val end = System.currentTimeMillis() + 1000
            idleUntil { System.currentTimeMillis() > end }
            assertTrue(service.isEnabled())
            assertEquals(3, service.getQuota())
        }
    }
}
