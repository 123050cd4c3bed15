package app.tracing

import android.os.Looper
import app.trace.TraceConfig
import app.trace.TraceManager
import com.bytedance.bpea.transmit.BPEATraceContext
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sender's trace context reaches the task it posts, in each handler mode and through a
 * wrapped runnable, and is gone again once the task ran; with tracing off nothing is carried.
 */
@RunWith(RobolectricTestRunner::class)
class TraceHandlerTest {
    private val sender = BPEATraceContext()

    @After
    fun tracingOff() {
        TraceConfig.enable = false
        TraceConfig.handlerOptimizeMode = 0
    }

    private fun contextSeenByPostedTask(): BPEATraceContext? {
        var seen: BPEATraceContext? = null
        val pushed = TraceManager.push(sender)
        TraceHandler(Looper.getMainLooper()).sendMessage(
            android.os.Message.obtain(TraceHandler(Looper.getMainLooper())) { seen = TraceManager.currentContext() }
        )
        if (pushed) TraceManager.pop()
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun theSendersContextTravelsWithTheTask() {
        TraceConfig.enable = true
        for (mode in 0..2) {
            TraceConfig.handlerOptimizeMode = mode
            assertSame(sender, contextSeenByPostedTask())
            assertNull(TraceManager.currentContext())
        }

        var seen: BPEATraceContext? = null
        TraceRunnable({ seen = TraceManager.currentContext() }, sender).run()
        assertSame(sender, seen)
        assertNull(TraceManager.currentContext())

        TraceConfig.enable = false
        assertNull(contextSeenByPostedTask())
    }
}
