package app.trace

import android.os.Message
import app.tracing.TraceHandler
import com.bytedance.bpea.transmit.BPEATraceContext
import com.bytedance.bpea.transmit.StackManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * With cross-thread stack collection on, a message posted through the trace handler carries the
 * sender's stack, added to the stacks its own context already carried; with collection off it
 * carries none.
 */
@RunWith(RobolectricTestRunner::class)
class StackTraceInterceptorTest {

    @After
    fun collectionOff() {
        TraceConfig.enable = false
        StackManager.enableCollectStack = false
        TraceManager.interceptor = null
    }

    private fun carried(): BPEATraceContext? = Message.obtain().also { TraceHandler.attachContext(it) }
        .peekData()?.getSerializable("BPEAContext") as BPEATraceContext?

    private fun stackDepth(context: BPEATraceContext?) =
        (context?.getData(StackManager.STACK_KEY) as StackManager.ThrowableStack).depth

    @Test
    fun postedMessagesCarryTheSendersStacks() {
        TraceConfig.enable = true
        // Messages carry their context in the data bundle.
        TraceConfig.handlerOptimizeMode = 0
        TraceManager.interceptor = StackTraceInterceptor()
        assertNull(carried())

        StackManager.enableCollectStack = true
        StackManager.stackCollectMode = 0
        val first = carried()
        assertEquals(1, stackDepth(first))
        TraceManager.push(first)
        try {
            assertEquals(2, stackDepth(carried()))
        } finally {
            TraceManager.pop()
        }
    }
}
