package com.ss.commonbusiness.ads.engine

import android.os.Looper
import com.ss.commonbusiness.ads.model.IAdSlot
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdEngineTest {

    @Test
    fun aListenerWaitingForInitHearsTheResultOnceAndALaterOneAtOnce() {
        val heard = CopyOnWriteArrayList<Boolean>()
        val listener = object : AdEngine.InitListener {
            override fun onInitResult(success: Boolean) {
                heard += success
            }
        }
        AdEngine.registerInitListener(true, listener)
        AdEngine.registerInitListener(true, listener)
        // AdMob (2) is the provider; with no ad network its SDK does not start.
        AdEngine.init(RuntimeEnvironment.getApplication(), listOf(IAdSlot.createProviderTwoSlot("ticket")),
            AdEngine.Config(provider = listOf(2)))
        val deadline = System.currentTimeMillis() + 10_000
        while (heard.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(false), heard)
        assertEquals(-1, AdEngine.getInitStatus())

        AdEngine.registerInitListener(true, listener)
        assertEquals(listOf(false, false), heard)
    }
}
