/*
 * Encodes bytes as padded Base64 text with a caller-supplied 64-byte alphabet, either the standard
 * one or the URL-safe one that uses '-' and '_'.
 */
package timeout.util

import okio.ByteString.Companion.encodeUtf8

val STANDARD_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()

val URL_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().toByteArray()

internal fun ByteArray.encodeBase64(map: ByteArray): String {
    // Every 3 input bytes, or a partial group, yield 4 chars; 5 bytes give (5+2)/3*4 = 8.
    val encoded = ByteArray((size + 2) / 3 * 4)
    val finishIndex = size - size % 3
    var inIndex = 0
    var outIndex = 0
    while (inIndex < finishIndex) {
        val b0 = this[inIndex++].toInt()
        val b1 = this[inIndex++].toInt()
        val b2 = this[inIndex++].toInt()
        // These infix operators group left to right, so each term is (b and mask) shifted; masking
        // with 0xff removes the sign extension from toInt() before shifting.
        encoded[outIndex++] = map[b0 and 0xff shr 2]
        encoded[outIndex++] = map[(b0 and 0x03 shl 4) or (b1 and 0xff shr 4)]
        encoded[outIndex++] = map[(b1 and 0x0f shl 2) or (b2 and 0xff shr 6)]
        encoded[outIndex++] = map[b2 and 0x3f]
    }

    // One leftover byte gives two chars and "==", and two leftover bytes give three chars and "=";
    // the single byte 0x4D encodes as "TQ==".
    when (size - finishIndex) {
        1 -> {
            val b0 = this[inIndex].toInt()
            encoded[outIndex++] = map[b0 and 0xff shr 2]
            encoded[outIndex++] = map[b0 and 0x03 shl 4]
            encoded[outIndex++] = '='.code.toByte()
            encoded[outIndex++] = '='.code.toByte()
        }
        2 -> {
            val b0 = this[inIndex].toInt()
            val b1 = this[inIndex + 1].toInt()
            encoded[outIndex++] = map[b0 and 0xff shr 2]
            encoded[outIndex++] = map[(b0 and 0x03 shl 4) or (b1 and 0xff shr 4)]
            encoded[outIndex++] = map[b1 and 0x0f shl 2]
            encoded[outIndex] = '='.code.toByte()
        }
    }

    return String(encoded, Charsets.UTF_8)
}
