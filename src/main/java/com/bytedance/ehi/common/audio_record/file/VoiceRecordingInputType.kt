/*
 * Kinds of requested input; VoiceRecorder treats only DEFAULT specially.
 */
package com.bytedance.ehi.common.audio_record.file

enum class VoiceRecordingInputType {
    DEFAULT,
    WIRED,
    USB,
    BLUETOOTH,
}
