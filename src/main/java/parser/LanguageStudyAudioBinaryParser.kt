package parser

import com.bytedance.ehi.common.audio_record.core.GLipSyncData
import com.google.gson.Gson

/**
 * The language-study socket's binary audio frame, as DrabeTiaAudioStateController reads it, and the
 * Gson that reads its viseme JSON.
 */
object LanguageStudyAudioBinaryParser {
    val gson = Gson()

    class AudioFrame(
        val audioId: Long,
        val audioData: ByteArray,
        val extraValue: Long,
        val messageId: String,
        val isEnd: Boolean,
        val visemeDataSize: Long,
        val visemeData: ByteArray,
        val visemes: List<GLipSyncData>?,
    )
}
