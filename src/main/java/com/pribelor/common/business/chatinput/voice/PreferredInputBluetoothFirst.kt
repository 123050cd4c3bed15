/*
 * Sort key that ranks Bluetooth inputs 1 and others 0, so an ascending sort puts Bluetooth last,
 * descending first.
 */
package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInput
import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInputType

internal object PreferredInputBluetoothFirst : (VoiceRecordingInput) -> Comparable<*> {
  override fun invoke(it: VoiceRecordingInput): Comparable<*> {
    return if (it.type == VoiceRecordingInputType.BLUETOOTH) 1 else 0
  }
}
