/*
 * Acquire suspends until the single mutex is free; the returned GateLease unlocks it on release.
 */
package com.bytedance.ehi.common.audio_record.file

import kotlinx.coroutines.sync.Mutex

class MutexVoiceRecordingGate : RecordingGateProvider {
    private val mutex = Mutex()

    override suspend fun acquire(): RecordingLease {
        mutex.lock()
        return GateLease(mutex)
    }
}
