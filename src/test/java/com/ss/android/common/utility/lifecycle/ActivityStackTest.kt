package com.ss.android.common.utility.lifecycle

import android.app.Activity
import com.ss.android.business.init.InitLifecycleCallbackTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The stack filled by the callbacks that the app's start-up (InitLifecycleCallbackTask) registers:
 * the top and previous activities, and the switch to background when the last started one stops.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityStackTest {

    class PlainActivity : Activity()

    @Test
    fun stackFollowsActivitiesAndReportsBackground() {
        // The stack is static: start from a fresh, backgrounded one.
        ActivityStack.activityStack.clear()
        ActivityStack.startedActivities.map.clear()
        ActivityStack.inBackground = true
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        val events = mutableListOf<String>()
        // The stack holds its listeners weakly: this one is kept by the test.
        val listener = object : ActivityStack.OnAppBackGroundListener {
            override fun onAppBackground() { events += "background" }
            override fun onAppForeground() { events += "foreground" }
        }
        ActivityStack.addAppBackgroundListener(listener)
        val first = Robolectric.buildActivity(PlainActivity::class.java).setup()
        val second = Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertSame(second.get(), ActivityStack.getTopActivity())
        assertSame(first.get(), ActivityStack.getPreviousActivity())

        second.pause().stop()
        assertEquals(listOf("foreground"), events)
        first.pause().stop()
        assertEquals(listOf("foreground", "background"), events)

        second.destroy()
        assertSame(first.get(), ActivityStack.getTopActivity())
        ActivityStack.appBackgroundListeners.map.remove(listener)
    }
}
