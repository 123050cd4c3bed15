/*
 * Runs a wrapped runnable with its trace context. Then, even if the run throws, it releases the
 * runnable's entry in a registry of weakly held, reference-counted holders, grouped by pool id
 * (always 1 here) and keyed by identity hash.
 */
package app.tracing

import com.bytedance.bpea.transmit.BPEATraceContext
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** A [TraceRunnable] that releases its registry entry after running. */
class CountedTraceRunnable(
  originRunnable: Runnable,
  context: BPEATraceContext?
) : TraceRunnable(originRunnable, context) {
  protected val poolId: Int
  init {
    this.poolId = 1
  }

  override fun run() {
    try {
      super.run()
    } finally {
      RunnableRegistry.release(poolId, runnable, true)
    }
  }

  class RunnableHolder(runnable: CountedTraceRunnable) :
      WeakReference<CountedTraceRunnable>(runnable) {
    @Volatile var refCount = 1
    override fun toString(): String {
      return "RunnableHolder(referenceCount=$refCount)"
    }
  }

  companion object RunnableRegistry {
    private val registery: ConcurrentHashMap<Int, ConcurrentHashMap<Int, RunnableHolder>> =
        ConcurrentHashMap()

    /**
     * Lowers the count. With holder true, the entry survives while the count stays above zero, so
     * 2 becomes 1 and the entry is kept. Otherwise the entry is removed, along with its pool once
     * that pool is empty. Returns null if there is no entry.
     */
    fun release(poolId: Int, runnable: Runnable, holder: Boolean): CountedTraceRunnable? {
      val pool = registery.get(poolId) ?: return null
      val id = System.identityHashCode(runnable)
      val runnableHolder = pool.get(id) ?: return null
      runnableHolder.refCount--
      if (runnableHolder.refCount > 0 && holder) {
        return runnableHolder.get()
      }
      pool.remove(id)
      if (pool.isEmpty()) {
        registery.remove(poolId)
      }
      return runnableHolder.get()
    }
  }
}
