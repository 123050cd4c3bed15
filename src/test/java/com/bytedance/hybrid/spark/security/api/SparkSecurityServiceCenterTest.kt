package com.bytedance.hybrid.spark.security.api

import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityJSBService
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityLynxService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SparkSecurityServiceCenterTest {

    private val observed = mutableListOf<SparkSecurityEvent>()
    private val verdict = SparkSecurityResult()

    private val observer = jsbService(interceptable = false) { observed += it; null }
    private val interceptor = jsbService(interceptable = true) { verdict }

    private val event = SparkSecurityEvent(
        SparkSecuritySolutionEndpoint.SparkSecuritySolutionEndpointWebView,
        SparkSecuritySolutionEndpoint.SparkSecuritySolutionEndpointNone,
        SparkSecuritySolutionChannel.SparkSecuritySolutionChannelJSB
    )

    @After
    fun reset() {
        SparkSecurityServiceCenter.unregisterService(SparkSecurityJSBService::class.java, observer)
        SparkSecurityServiceCenter.unregisterService(SparkSecurityJSBService::class.java, interceptor)
        SparkSecurityServiceCenter.enable = true
    }

    @Test
    fun bridgeCallIsSeenByObserversAndDecidedByTheInterceptor() {
        SparkSecurityServiceCenter.registerService(SparkSecurityJSBService::class.java, observer)
        SparkSecurityServiceCenter.registerService(SparkSecurityJSBService::class.java, interceptor)
        val jsb = SparkSecurityServiceCenter.protocol<SparkSecurityJSBService>()

        assertSame(verdict, jsb.handleWillExecuteJSBridgeMethodEvent(event))
        assertEquals(listOf(event), observed)
        // A protocol with no service registered decides nothing.
        assertNull(SparkSecurityServiceCenter.protocol<SparkSecurityLynxService>().handleLynxTemplateVerify(event))

        SparkSecurityServiceCenter.enable = false
        assertNull(jsb.handleWillExecuteJSBridgeMethodEvent(event))
        assertEquals(1, observed.size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun serviceUnderAnotherClassIsRefused() {
        SparkSecurityServiceCenter.registerService(SparkSecurityLynxService::class.java, observer)
    }

    private fun jsbService(interceptable: Boolean, onWill: (SparkSecurityEvent) -> SparkSecurityResult?) =
        object : SparkSecurityJSBService {
            override fun interceptable() = interceptable
            override fun handleWillExecuteJSBridgeMethodEvent(securityEvent: SparkSecurityEvent) = onWill(securityEvent)
            override fun handleDidExecuteJSBridgeMethodEvent(securityEvent: SparkSecurityEvent): SparkSecurityResult? = null
        }
}
