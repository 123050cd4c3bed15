package com.bytedance.ehi.common.audio_record.core

import androidx.annotation.Keep

/**
 * Data structure representing a single audio chunk.
 *
 * @param data The raw PCM audio data.
 * @param seqId Sequence ID of the chunk.
 */
@Keep
data class GPlayerData(
    val isEnd: Boolean,
    val data: ShortArray,
    val subtitleSize: Long,
    val ttsSubtitle: String,
    val lipSyncDataList: List<GLipSyncData>? = null,
    val seqId: Long
) {
    // Compares array contents rather than references
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GPlayerData
        if (isEnd != other.isEnd) return false
        // Samples are compared by content, so the same audio in different arrays counts as equal.
        if (!data.contentEquals(other.data)) return false
        if (subtitleSize != other.subtitleSize) return false
        if (ttsSubtitle != other.ttsSubtitle) return false
        if (lipSyncDataList != other.lipSyncDataList) return false
        return seqId == other.seqId
    }

    /**
     * Mirrors equals field by field, so equal chunks hash alike. A null lipSyncDataList
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = isEnd.hashCode()
        result = 31 * result + data.contentHashCode()
        result = 31 * result + subtitleSize.hashCode()
        result = 31 * result + ttsSubtitle.hashCode()
        result = 31 * result + (lipSyncDataList?.hashCode() ?: 0)
        result = 31 * result + seqId.hashCode()
        return result
    }
}
