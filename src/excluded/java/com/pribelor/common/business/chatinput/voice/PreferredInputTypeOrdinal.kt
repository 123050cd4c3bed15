package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.RecordingInput

internal object PreferredInputTypeOrdinal : (RecordingInput) -> Comparable<*> {
  override fun invoke(it: RecordingInput): Comparable<*> {
    // Follows the declaration order, so reordering VoiceRecordingInputType changes the ranking.
    return it.type.ordinal
  }
}
