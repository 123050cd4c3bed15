/*
 * A factory that produces a VoiceRecorder through create().
 */
package com.bytedance.ehi.common.audio_record.file;

import org.jetbrains.annotations.NotNull;

public interface AudioRecorderFactory {
    
    @NotNull
    VoiceRecorder create();
}
