/*
 * Contract for a file audio recorder. start records into a file from an input and takes an onStop
 * callback, alongside state, result and cancel.
 */
package com.bytedance.ehi.common.audio_record.file;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface AudioRecorder {
    
    int getState();
    
    @NotNull
    Object getResult();
    
    @NotNull
    Object start(@NotNull File file, @NotNull VoiceRecordingInput recordingInput, @NotNull Function0<Unit> onStop);
    
    void cancel();
}
