package com.bytedance.ehi.common.audio_record.core

import androidx.annotation.Keep

/**
 * Data container for a chunk of recorded audio.
 *
 * @property size The valid length of valid data in the `data` array.
 * @property data The raw byte array. Do not rely on `data.size`.
 */
@Keep
data class GAudioData(
    val size: Int,
    val data: ByteArray
) {
    // Compares array contents rather than references
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GAudioData
        // Bytes past size still count, since contentEquals compares the whole array.
        if (size != other.size) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the whole array, matching equals.
        return size * 31 + data.contentHashCode()
    }
}
