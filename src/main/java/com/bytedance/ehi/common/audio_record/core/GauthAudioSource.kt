package com.bytedance.ehi.common.audio_record.core

import androidx.annotation.Keep

/**
 * Sealed, so a when over sources can cover PcmStream and UrlStream without an else branch.
 */
@Keep
sealed class GauthAudioSource {
    /**
     * Streaming PCM audio data.
     *
     * @param playerData Encapsulated signals including origin binary, subtitles, and sequence ID.
     */
    data class PcmStream(
        val playerData: GPlayerData
    ) : GauthAudioSource() {
        /**
         * Prints sizes and flags rather than the samples or subtitle text, keeping log lines
         * short.
         */
        override fun toString(): String {
            return "PcmStream(isEnd=${playerData.isEnd}, dataSize=${playerData.data.size}, hasSubtitle=${playerData.ttsSubtitle.isNotEmpty()}, lipSyncSize=${playerData.lipSyncDataList?.size ?: 0})"
        }
    }

    /**
     * Static audio file from a remote URL.
     *
     * @param url The URL of the audio file.
     * @param lipSyncDataList Optional. List of lip-sync data for the visual avatar.
     */
    data class UrlStream(
        val url: String,
        val lipSyncDataList: List<GLipSyncData>?
    ) : GauthAudioSource() {
        /**
         * A null list shows as size 0, the same as an empty one.
         */
        override fun toString(): String {
            return "Url(url='$url', lipSyncSize=${lipSyncDataList?.size ?: 0})"
        }
    }
}
