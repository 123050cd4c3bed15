package app.trace

import com.bytedance.bpea.transmit.BPEATraceContext

/** Adds to (or creates) the trace context that a task posted to another thread carries. */
interface TraceInterceptor {
    fun intercept(context: BPEATraceContext?): BPEATraceContext?
}
