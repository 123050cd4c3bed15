package app.bridge.methods

import app.common.HybridKitView
import com.bytedance.hybrid.spark.multiviews.event.c_2 as Subscriptions
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.ies.xbridge.event.c_2 as JsEvent
import com.bytedance.ies.xbridge.i_2
import com.bytedance.lynx.hybrid.h_2
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.sdk.xbridge.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.ref.WeakReference

class PageEventMethodsTest {
    private val received = mutableListOf<String>()

    private val pageCallback = object : XBridgeMethod.b_2 {
        override fun a(eventName: String, paramsMap: i_2?) {
            received += eventName
        }
    }

    private val kitView = object : HybridKitView {
        val context = HybridContext()
        override fun getHybridContext() = context
        override fun sendEvent(eventName: String, data: JSONObject?) {}
        override fun updateGlobalProps(values: Map<String, Any>) {}
    }

    private fun call(method: IDLXBridgeMethod, params: Map<String, Any?>): Any? {
        method.setBridgeContext(object : IBDXBridgeContext {
            override val containerID = "page-events"
            override fun <T> getObject(clazz: Class<T>): T? =
                if (clazz == XBridgeMethod.b_2::class.java) clazz.cast(pageCallback) else null
        })
        var code: Any? = null
        method.realHandle(params, object : IDLXBridgeMethod.Callback {
            override fun invoke(data: Map<String, Any?>) { code = data["code"] }
        }, XBridgePlatformType.LYNX)
        return code
    }

    @Test
    fun globalSubscriptionsPassEventsToThePage() {
        val answer = call(EventSubscribeHandler(), mapOf(
            "eventName" to "quizDone", "subscribeGlobalEvent" to true,
            "eventNames" to listOf(mapOf("eventName" to "noteSaved", "subscribeGlobalEvent" to true))
        ))

        assertEquals(1, answer)
        for (name in listOf("quizDone", "noteSaved")) {
            EventCenter.b.value[name]!!.single().b.a(JsEvent(name, null))
        }
        assertEquals(listOf("quizDone", "noteSaved"), received)
    }

    @Test
    fun sharedSubscriptionIsKeptOnTheKitViewUntilUnsubscribed() {
        h_2.a["page-events"] = WeakReference(kitView)
        try {
            call(EventSubscribeHandler(), mapOf("eventName" to "tabChanged", "bySharedData" to true, "subscribeGlobalEvent" to true))
            val subscriber = kitView.context.a(Subscriptions::class.java)!!.a.single().b
            assertEquals(subscriber, EventCenter.b.value["tabChanged"]!!.single().b)

            assertEquals(1, call(EventUnsubscribeHandler(), mapOf("eventName" to "tabChanged")))
            assertTrue(EventCenter.b.value["tabChanged"]!!.isEmpty())
            assertTrue(EventCenter.c.value[subscriber] == null)
        } finally {
            h_2.a.remove("page-events")
        }
    }

    @Test
    fun directGlobalSubscriptionEndsWhenUnsubscribed() {
        h_2.a["page-events"] = WeakReference(kitView)
        try {
            call(EventSubscribeHandler(), mapOf("eventName" to "scoreSaved", "subscribeGlobalEvent" to true))

            assertEquals(1, call(EventUnsubscribeHandler(), mapOf("eventName" to "scoreSaved")))
            assertTrue(EventCenter.b.value["scoreSaved"]!!.isEmpty())
        } finally {
            h_2.a.remove("page-events")
        }
    }

    @Test
    fun publishAnswersWithoutMultiViewsAndNeedsAnEventName() {
        assertEquals(1, call(CustomEventSendHandler(), mapOf("eventName" to "quizDone", "params" to mapOf("score" to 3))))
        assertEquals(-3, call(CustomEventSendHandler(), mapOf("params" to mapOf("score" to 3))))
    }
}
