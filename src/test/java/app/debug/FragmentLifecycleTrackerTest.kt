package app.debug

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.foreground.ForegroundMonitor
import app.fragment.visibility.FragmentVisibilityTracker
import app.lifecycle.ForegroundDetector
import com.bytedance.helios.common.utils.HandlerExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentLifecycleTrackerTest {

    class ViewFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun fragmentsAreTrackedVisibleWhileResumedAndDroppedWhenDestroyed() {
        val tracker = FragmentLifecycleTracker()
        ForegroundDetector.callbacks += tracker
        val app = ApplicationProvider.getApplicationContext<Application>()
        ForegroundMonitor.initialize(app, HandlerExecutor(Handler(Looper.getMainLooper())))
        // initialize runs once per process: a later test's application gets the same callbacks.
        app.unregisterActivityLifecycleCallbacks(ForegroundMonitor.lifecycleCallbacks)
        app.registerActivityLifecycleCallbacks(ForegroundMonitor.lifecycleCallbacks)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = ViewFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val key = fragment.hashCode()

        assertEquals(true, FragmentVisibilityTracker.trackers[key]?.visible)
        controller.pause()
        assertEquals(false, FragmentVisibilityTracker.trackers[key]?.visible)
        controller.stop().destroy()
        ForegroundDetector.callbacks -= tracker

        assertFalse(FragmentVisibilityTracker.trackers.containsKey(key))
    }
}
