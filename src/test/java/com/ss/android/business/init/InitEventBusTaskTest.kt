package com.ss.android.business.init

import appholder.AppHolder
import com.quadador.i18n.library.eventbus.core.EventBusCore
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The table's init_event_bus: once the app has set up, the event bus drops an event its receiver cannot take. */
@RunWith(RobolectricTestRunner::class)
class InitEventBusTaskTest {
    @After
    fun reset() {
        letTheStartsCallsEnd()
        AppHolder.application = null
    }

    @Test
    fun anEventOfTheWrongTypeIsDropped() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        val received = mutableListOf<Int>()
        EventBusCore.dispatch<Int>("not a number") { received.add(it) }
        EventBusCore.dispatch<Int>(7) { received.add(it) }
        assertEquals(listOf(7), received)
    }
}
