package app.lifecycle3

import android.app.Activity
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start/stop count: 0 started activities is the background. */
@RunWith(RobolectricTestRunner::class)
class AppForegroundTrackerTest {
    private class Tracker : AppForegroundTracker() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
    }

    @Test
    fun countsStartedActivitiesAcrossBackgroundAndForeground() {
        val tracker = Tracker()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        try {
            val first = Robolectric.buildActivity(Activity::class.java).create().start()
            assertEquals(1, tracker.activityCount)
            val second = Robolectric.buildActivity(Activity::class.java).create().start()
            first.stop()
            assertEquals(1, tracker.activityCount)
            second.stop()
            assertEquals(0, tracker.activityCount)
            // Back from the background.
            first.restart()
            assertEquals(1, tracker.activityCount)
        } finally {
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker)
        }
    }
}
