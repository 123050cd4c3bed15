package com.jalnemex.core.impl

import androidx.test.core.app.ApplicationProvider
import com.jalnemex.core.adapter.TTKOrbuContext
import com.jalnemex.core.adapter.TTKSDKRequest
import com.jalnemex.core.api.ITTKOrbusActiveCallback
import cyvidor.AppGraph
import cyvidor.InitializerProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.TTPOrbuSdk

/** The sandbox's engine as SandboxActive installs it: activation goes to the ttp.orbu SDK. */
@RunWith(RobolectricTestRunner::class)
class TTPOrbuDelegateTest {
    private val strategies = mutableListOf<Int>()
    private val callback = object : ITTKOrbusActiveCallback {
        override fun onActiveCallback(enableStrategy: Int) {
            strategies.add(enableStrategy)
        }
    }

    @Before
    fun freshSdk() {
        InitializerProvider.INSTANCE.reset()
        AppGraph.instance = AppGraph()
    }

    private fun context() = TTKOrbuContext(
        "US", "user", "device", "launch", ApplicationProvider.getApplicationContext(),
        JSONObject().put("sandbox_rules_experiment_group", "g1"), JSONObject(), 0
    )

    @Test
    fun enableActivatesTheSdk() {
        val delegate = TTPOrbuDelegate()
        delegate.activeOrbu(context(), "ENABLE", callback)

        assertEquals("ENABLE", delegate.getCurOrbuState())
        assertEquals("US", delegate.getStoreRegion())
        assertEquals("g1", delegate.getExperimentGroup())
        assertTrue(delegate.enableInterceptor())
        // The SDK ran and set up its channels; this JVM has no native library, so it answers
        // "not active" and, without its native net, the caller's callback is not called.
        assertTrue(TTPOrbuSdk.interceptorsMap().containsKey(Channel.NETWORK))
        assertEquals("disable", delegate.getCurOrbuInternalState())
        assertTrue(strategies.isEmpty())
    }

    @Test
    fun disabledAndPreActiveStates() {
        val delegate = TTPOrbuDelegate()
        delegate.activeOrbu(context(), "DISABLE_SDK", callback)
        // The SDK is not asked; the caller hears strategy 1 at once.
        assertEquals(listOf(1), strategies)
        assertEquals("unknown", delegate.getCurOrbuInternalState())

        delegate.activeOrbu(context(), "PRE_ACTIVE", callback)
        val response = delegate.shouldInterceptTTKRequest(TTKSDKRequest("sdk", "call", null, emptyMap()))!!
        assertEquals(90001, response.statusCode)
        assertEquals(false, response.block)
    }

    @Test
    fun disablingAfterEnableTurnsInterceptionOff() {
        val delegate = TTPOrbuDelegate()
        delegate.activeOrbu(context(), "ENABLE", callback)
        delegate.activeOrbu(context(), "DISABLE_SDK", callback)
        assertEquals(false, delegate.enableInterceptor())
    }
}
