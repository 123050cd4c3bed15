/*
 * Hands an applog cache handle to a thread pool once, where the proxy processes it off the calling
 * thread. A volatile flag is checked both before and inside the lock, so concurrent callers cannot
 * submit it twice.
 */
package app.util;

import com.bytedance.pitaya.api.TeldalixProxy;
import com.bytedance.pitaya.jniwrapper.DefaultAdapter;

import kotlin.Unit;

public abstract class ApplogCacheFlusher {

    public volatile boolean flushed;

    public final void flushOnce() {
        if (this.flushed) {
            return;
        }
        synchronized (this) {
            if (!this.flushed) {
                // The flag is set before the task is submitted, so a later caller returns early
                // even while the task is still queued.
                this.flushed = true;
                // The only subclass is the adapter's cache task, which carries the value to flush
                DefaultAdapter.ApplogCacheTask adapter = (DefaultAdapter.ApplogCacheTask) this;
                threads.ThreadPools pools = threads.ThreadPools.INSTANCE;
                long value = adapter.cacheHandle;
                threads.ThreadPools.execute(() -> TeldalixProxy.processApplogCacheOptimized(value));
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
