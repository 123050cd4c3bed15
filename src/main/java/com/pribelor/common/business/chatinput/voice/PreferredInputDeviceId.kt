package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInput

internal object PreferredInputDeviceId : (VoiceRecordingInput) -> Comparable<*> {
  /**
   * Both branches return Int, so all keys stay comparable with each other.
   */
  override fun invoke(it: VoiceRecordingInput): Comparable<*> {
    // Inputs without a device id sort last.
    return it.deviceId ?: Int.MAX_VALUE
  }
}
