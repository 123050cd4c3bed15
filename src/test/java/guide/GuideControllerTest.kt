package guide

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A two-step guide: shown over the window, a tap moves to step two, the next one dismisses it. */
@RunWith(RobolectricTestRunner::class)
class GuideControllerTest {
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0))
        }
    }

    @Test
    fun stepsThroughHighlightsAndDismisses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val steps = List(2) { i ->
            GuideController.HighlightInfo().apply { enabled = true; highlightView = View(activity); placement = i + 1 }
        }
        val builder = GuideController.Builder(activity)
        builder.setHighlights(steps)
        val controller = builder.build()
        GuideController.showGuide(controller)
        val decor = activity.window.decorView as FrameLayout
        val guide = controller.guideView!!
        assertSame(decor, guide.parent)
        assertSame(steps[0].highlightView!!.parent, controller.highlightManager!!.currentLayout)

        tap(guide)
        assertSame(steps[1].highlightView!!.parent, controller.highlightManager!!.currentLayout)
        assertEquals(View.GONE, (steps[0].highlightView!!.parent as View).visibility)

        tap(guide)
        assertNull(guide.parent)
        assertNull(steps[1].highlightView!!.parent!!.parent)
    }

    @Test
    fun aGuideShownAgainAfterItsDismissalHighlightsItsStepAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val step = GuideController.HighlightInfo().apply { enabled = true; highlightView = View(activity) }
        val builder = GuideController.Builder(activity)
        builder.setHighlights(listOf(step))
        val controller = builder.build()
        GuideController.showGuide(controller)
        tap(controller.guideView!!)

        GuideController.showGuide(controller)
        assertSame(step.highlightView!!.parent, controller.highlightManager!!.currentLayout)
    }
}
