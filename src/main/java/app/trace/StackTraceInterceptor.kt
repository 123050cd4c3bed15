/*
 * Attaches a growing stack of captured call sites to a trace context as the context passes
 * through, but only when stack collection is enabled. Each capture copies depth, skip and traces
 * from any earlier stack into a new stack and pushes a fresh Throwable, rather than modifying the
 * earlier stack. The collect mode decides when capture happens. With collection off, the context
 * is returned as is.
 */
package app.trace

import com.bytedance.bpea.transmit.BPEATraceContext
import com.bytedance.bpea.transmit.StackManager

class StackTraceInterceptor : TraceInterceptor {
    override fun intercept(context: BPEATraceContext?): BPEATraceContext? {
        var result = context

        if (StackManager.enableCollectStack) {
            when (StackManager.stackCollectMode) {
                1 -> {
                    var needPut = false
                    // Mode 1 decides once per context. A stored Boolean is reused; otherwise
                    // shouldCapture is asked and needPut marks the answer for storing, so later
                    // hops see the same decision.
                    val enabled = context?.getData(StackManager.ENABLED_KEY) as? Boolean ?: run {
                        val tmp = StackManager.shouldCapture()
                        needPut = true
                        tmp
                    }
                    if (enabled) {
                        result = context ?: BPEATraceContext()
                        if (needPut) result?.setData(StackManager.ENABLED_KEY, enabled)
                        val preStack = context?.getData(StackManager.STACK_KEY) as? StackManager.ThrowableStack
                        result?.setData(
                            StackManager.STACK_KEY,
                            StackManager.ThrowableStack().apply {
                                if (preStack != null) {
                                    depth = preStack.depth
                                    skip = preStack.skip
                                    // The new stack's traces array must be at least as long as the
                                    // earlier one's, or the copy throws.
                                    System.arraycopy(preStack.traces, 0, traces, 0, preStack.traces.size)
                                }
                                push(Throwable())
                            }
                        )
                    } else if (needPut) {
                        // Remember the freshly computed decision for later hops
                        result = context ?: BPEATraceContext()
                        result.setData(StackManager.ENABLED_KEY, enabled)
                    }
                }

                2 -> {
                    val preStack = context?.getData(StackManager.STACK_KEY)
                    // Mode 2 continues any stack already in the context and starts a new one only
                    // on StackManager.thread when shouldCapture agrees. No decision is stored, so
                    // a context without a stack is checked again at every hop.
                    if (preStack != null || (Thread.currentThread() == StackManager.thread && StackManager.shouldCapture())) {
                        result = context ?: BPEATraceContext()
                        result?.setData(
                            StackManager.STACK_KEY,
                            StackManager.ThrowableStack().apply {
                                if (preStack is StackManager.ThrowableStack) {
                                    depth = preStack.depth
                                    skip = preStack.skip
                                    System.arraycopy(preStack.traces, 0, traces, 0, preStack.traces.size)
                                }
                                push(Throwable())
                            }
                        )
                    }
                }

                else -> {
                    // Any other mode captures on every call. A missing context gets a new one
                    // holding a one-entry stack.
                    if (result == null) {
                        result = BPEATraceContext()
                        result?.setData(
                            StackManager.STACK_KEY,
                            StackManager.ThrowableStack().apply { push(Throwable()) }
                        )
                    } else {
                        val preStack = result.getData(StackManager.STACK_KEY) as? StackManager.ThrowableStack
                        result.setData(
                            StackManager.STACK_KEY,
                            StackManager.ThrowableStack().apply {
                                if (preStack != null) {
                                    depth = preStack.depth
                                    skip = preStack.skip
                                    System.arraycopy(preStack.traces, 0, traces, 0, preStack.traces.size)
                                }
                                push(Throwable())
                            }
                        )
                    }
                }
            }
        }

        // This is null only when the input was null and either collection was off or mode 2
        // skipped capture.
        return result
    }
}
