/*
 * A process-wide singleton gate. acquire delegates to one MutexVoiceRecordingGate field, so every
 * caller using INSTANCE goes through the same gate object.
 */
package com.bytedance.ehi.common.audio_record.file;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class SharedRecordingGate implements RecordingGateProvider {
    @NotNull public static final SharedRecordingGate INSTANCE = new SharedRecordingGate();
    
    public final MutexVoiceRecordingGate gate = new MutexVoiceRecordingGate();
    
    @Override
    public final Object acquire(@NotNull Continuation<? super RecordingLease> continuation) {
        return this.gate.acquire(continuation);
    }
}
