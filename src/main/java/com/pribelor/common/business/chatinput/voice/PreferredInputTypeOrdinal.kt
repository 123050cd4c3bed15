/*
 * Sort key that orders recording inputs by the declaration position of their type constant.
 */
package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInput

internal object PreferredInputTypeOrdinal : (VoiceRecordingInput) -> Comparable<*> {
  override fun invoke(it: VoiceRecordingInput): Comparable<*> {
    return it.type.ordinal
  }
}
