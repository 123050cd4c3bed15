/*
 * Handle exposing its non-null VoiceRecordingInput, plus a release call to free the handle.
 */
package com.pribelor.common.business.chatinput.voice;

import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInput;

import org.jetbrains.annotations.NotNull;

public interface VoiceRecordingHandle {
    @NotNull
    VoiceRecordingInput getInputInfo();

    void release();
}
