/*
 * A suspending acquire of a recording lease, written with an explicit Continuation parameter.
 */
package com.bytedance.ehi.common.audio_record.file;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RecordingGateProvider {
    
    Object acquire(@NotNull Continuation<? super RecordingLease> continuation);
}
