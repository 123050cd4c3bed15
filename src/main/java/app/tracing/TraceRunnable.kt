package app.tracing

import app.trace.TraceManager
import com.bytedance.bpea.transmit.BPEATraceContext

/** Runs the wrapped runnable with its [BPEATraceContext] pushed. */
open class TraceRunnable(originRunnable: Runnable, context: BPEATraceContext?) : Runnable {
  companion object {
    const val NO_MODE = 0
  }

  protected val runnable: Runnable
  protected val context: BPEATraceContext?

  init {
    this.runnable = originRunnable
    this.context = context
  }

  /** Two wrappers are equal when they wrap the same runnable. */
  final override fun equals(other: Any?): Boolean {
    if (other is TraceRunnable) {
      return this.runnable == other.runnable
    }
    return super.equals(other)
  }

  final override fun hashCode(): Int {
    return runnable.hashCode()
  }

  override fun run() {
    // Pop only when push reported success, which keeps push and pop balanced even if run throws.
    var push = TraceManager.push(context)
    try {
      runnable.run()
    } finally {
      if (push) {
        TraceManager.pop()
      }
    }
  }
}
