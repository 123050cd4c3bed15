package app.sytetia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.ss.android.init.tasks.SytetiaViewBehavior
import com.zenlafen.sytetia.ui.b_2
import com.zenlafen.tasm.behavior.LynxContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SyteTia view listens for the screen unlock while attached; the receiver redraws it by
 * toggling its visibility on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenUnlockReceiverTest {

    class RecordingView(context: Context) : b_2(context) {
        val changes = mutableListOf<Int>()
        override fun setVisibility(visibility: Int) {
            changes += visibility
            super.setVisibility(visibility)
        }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun unlock() {
        activity.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unlockRedrawsAttachedVisibleView() {
        val view = RecordingView(activity)
        activity.setContentView(view)
        unlock()
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), view.changes)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun hiddenOrDetachedViewIsLeftAlone() {
        val view = RecordingView(activity)
        activity.setContentView(view)
        view.visibility = View.GONE
        view.changes.clear()
        unlock()
        assertEquals(emptyList<Int>(), view.changes)

        view.visibility = View.VISIBLE
        activity.setContentView(View(activity))
        view.changes.clear()
        unlock()
        assertEquals(emptyList<Int>(), view.changes)
    }

    @Test
    fun sytetiaElementListensForUnlockWhileShown() {
        val ui = SytetiaViewBehavior().createUI(LynxContext(activity))
        ui.initialize()
        fun listening() = shadowOf(activity.application).registeredReceivers
            .any { it.broadcastReceiver is ScreenUnlockReceiver }
        activity.setContentView(ui.mView)
        assertTrue(listening())
        activity.setContentView(View(activity))
        assertFalse(listening())
    }
}
