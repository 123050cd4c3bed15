package com.bytedance.ehi.common.audio_record.file

import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Created with the mutex already locked; release lets the next acquire proceed.
 */
class GateLease(private val mutex: Mutex) : RecordingLease {
    private val released = AtomicBoolean(false)

    // Unlocks at most once, however often release is called.
    override fun release() {
        if (released.compareAndSet(false, true)) {
            mutex.unlock()
        }
    }
}
