package app.lifecycle3

import android.app.Activity
import android.app.Application
import com.ss.android.business.ban.BanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The stack of activities and the foreground/background switch, driven by real activity lifecycles
 * through the callbacks the start-up task registers on the application.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityStackManagerTest {

    class PlainActivity : Activity()

    private val events = mutableListOf<String>()
    private val listener = object : ActivityStackManager.ForegroundListener() {
        override fun onForeground() { events += "foreground" }
        override fun onBackground() { events += "background" }
    }
    private val callbacks = ActivityStackManager.StackLifecycleCallbacks()
    private lateinit var app: Application

    @Before
    fun setUp() {
        ActivityStackManager.activityStack.clear()
        ActivityStackManager.activityListeners.clear()
        ActivityStackManager.inBackground = true
        app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(callbacks)
        ActivityStackManager.addForegroundListener(listener)
    }

    @After
    fun tearDown() {
        app.unregisterActivityLifecycleCallbacks(callbacks)
        ActivityStackManager.removeForegroundListener(listener)
    }

    @Test
    fun tracksTopActivityAndForegroundUntilTheLastActivityStops() {
        val first = Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertEquals(listOf("foreground"), events)
        assertSame(first.get(), ActivityStackManager.getTopActivity())

        first.pause()
        val second = Robolectric.buildActivity(PlainActivity::class.java).setup()
        first.stop()
        // Moving between two activities of the app is no trip to the background.
        assertEquals(listOf("foreground"), events)
        assertSame(second.get(), ActivityStackManager.getTopActivity())
        assertSame(first.get(), ActivityStackManager.getPreviousActivity())

        second.pause().stop()
        assertEquals(listOf("foreground", "background"), events)
        assertTrue(ActivityStackManager.inBackground)

        second.destroy()
        assertSame(first.get(), ActivityStackManager.getTopActivity())
        first.start().resume()
        assertEquals(listOf("foreground", "background", "foreground"), events)
    }

    @Test
    fun ignoredActivitiesStayOutAndFinishingOnesAreSkipped() {
        val plain = Robolectric.buildActivity(PlainActivity::class.java).setup()
        Robolectric.buildActivity(BanActivity::class.java).setup()
        assertSame(plain.get(), ActivityStackManager.getTopActivity())
        assertEquals(1, ActivityStackManager.getActivities().size)

        val top = Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertTrue(ActivityStackManager.finishActivitiesAbove(plain.get()))
        assertTrue(top.get().isFinishing)
        // The finishing top is dropped, so the next live activity answers.
        assertSame(plain.get(), ActivityStackManager.getTopValidActivity())
        assertEquals(1, ActivityStackManager.getActivities().size)

        ActivityStackManager.activityStack.clear()
        assertNull(ActivityStackManager.getTopValidActivity())
    }
}
