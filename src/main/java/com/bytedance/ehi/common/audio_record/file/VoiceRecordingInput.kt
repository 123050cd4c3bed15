/*
 * Names the requested input as a type plus an optional device id; DEFAULT requests no specific
 * device.
 */
package com.bytedance.ehi.common.audio_record.file

data class VoiceRecordingInput(val type: VoiceRecordingInputType,
val deviceId: Int?) {
    companion object {
        val DEFAULT = VoiceRecordingInput(type = VoiceRecordingInputType.DEFAULT, deviceId = null)
    }
}
