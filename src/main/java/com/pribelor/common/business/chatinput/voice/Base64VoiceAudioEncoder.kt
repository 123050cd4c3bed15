/*
 * Fulfils VoiceTranscriber by returning the whole file's bytes as single-line Base64 text, read on
 * the IO dispatcher, with read errors becoming a failed Result.
 */
package com.pribelor.common.business.chatinput.voice

import android.util.Base64
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Base64VoiceAudioEncoder : VoiceTranscriber {
  override suspend fun transcribe(file: File): Result<String> = withContext(Dispatchers.IO) {
    runCatching {
      Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }
  }
}
