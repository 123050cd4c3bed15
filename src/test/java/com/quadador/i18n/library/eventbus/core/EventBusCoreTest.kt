package com.quadador.i18n.library.eventbus.core

import android.os.Looper
import com.quadador.i18n.library.eventbus.store.ApplicationScopeViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusCoreTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun postedEventReachesObserversAndStickyOnesLater() {
        // Posters take the bus under either of the provider's names; both give the one instance.
        val bus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
        assertSame(bus, ApplicationScopeViewModelProvider.getViewModel(EventBusCore::class.java))
        val scope = CoroutineScope(Dispatchers.Main)
        val early = mutableListOf<Any?>()
        val latePlain = mutableListOf<Any?>()
        val lateSticky = mutableListOf<Any?>()

        bus.observeEvent(scope, "QuestionResultEvent", false, Dispatchers.Main) { early += it }
        idle()
        bus.postEvent("result", "QuestionResultEvent")
        idle()
        assertEquals(listOf("result"), early)

        // A sticky observer that comes later still gets the last value; a plain one does not.
        bus.observeEvent(scope, "QuestionResultEvent", false, Dispatchers.Main) { latePlain += it }
        bus.observeEvent(scope, "QuestionResultEvent", true, Dispatchers.Main) { lateSticky += it }
        idle()
        assertEquals(emptyList<Any?>(), latePlain)
        assertEquals(listOf("result"), lateSticky)
        scope.cancel()
    }
}
