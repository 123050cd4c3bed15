package com.pribelor.common.business.chatinput.voice;

import com.bytedance.ehi.common.audio_record.file.RecordingInput;

import org.jetbrains.annotations.NotNull;

public interface VoiceRecordingHandle {
    @NotNull
    RecordingInput getInputInfo();

    /**
     * Call this when done with the handle; getInputInfo is declared non-null.
     */
    void release();
}
