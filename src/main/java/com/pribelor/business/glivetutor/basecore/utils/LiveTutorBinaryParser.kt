/*
 * Holds the record type for one decoded binary message from the live tutor stream. The record
 * carries a sequence id, an audio payload, the tutor, part and index ids, an end flag and the
 * subtitle text with its size. Equality and hashing are written by hand so that two records
 * holding the same audio bytes count as equal.
 */
package com.pribelor.business.glivetutor.basecore.utils

object LiveTutorBinaryParser {

    data class ParsedBinaryData(
        val seqId: Long,
        val audioData: ByteArray,
        val tutorId: Long,
        val tutorPartId: Long,
        val partInTutorIdx: Long,
        val isEnd: Boolean,
        val subtitleSize: Long,
        val ttsSubtitle: String
    ) {
        // audioData is compared by content, not by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null argument or an object of another runtime class, subclasses included, is never
            // equal.
            if (javaClass != other?.javaClass) return false

            other as ParsedBinaryData

            if (seqId != other.seqId) return false
            if (tutorId != other.tutorId) return false
            if (tutorPartId != other.tutorPartId) return false
            if (partInTutorIdx != other.partInTutorIdx) return false
            if (isEnd != other.isEnd) return false
            if (subtitleSize != other.subtitleSize) return false
            // The audio array is compared after the cheap scalar fields, so records that differ in
            // an id fail before any bytes are scanned.
            if (!audioData.contentEquals(other.audioData)) return false
            if (ttsSubtitle != other.ttsSubtitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = seqId.hashCode()
            result = 31 * result + tutorId.hashCode()
            result = 31 * result + tutorPartId.hashCode()
            result = 31 * result + partInTutorIdx.hashCode()
            result = 31 * result + isEnd.hashCode()
            result = 31 * result + subtitleSize.hashCode()
            // contentHashCode matches contentEquals above: two records with equal audio bytes in
            // separate arrays get the same hash, so they behave as one key in hash sets and maps.
            result = 31 * result + audioData.contentHashCode()
            result = 31 * result + ttsSubtitle.hashCode()
            return result
        }
    }
}
