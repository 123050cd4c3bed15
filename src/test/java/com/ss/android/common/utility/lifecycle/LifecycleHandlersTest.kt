package com.ss.android.common.utility.lifecycle

import android.app.Activity
import org.robolectric.RobolectricTestRunner
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class LifecycleHandlersTest {

    @Test
    fun registeredListenerHearsTheAppComeToFrontAndGoBackUntilUnregistered() {
        val events = mutableListOf<String>()
        val listener = object : LifecycleHandlers.Listener {
            override fun onAppBackground() {
                events += "background"
            }

            override fun onAppForeground() {
                events += "foreground"
            }
        }
        LifecycleHandlers.register(listener)

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertFalse(LifecycleHandlers.isAppInBackground)
        controller.pause().stop()
        assertTrue(LifecycleHandlers.isAppInBackground)

        LifecycleHandlers.unregister(listener)
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf("foreground", "background"), events)
    }
}
