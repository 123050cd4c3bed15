/*
 * Low-level byte helpers for range comparison, bounds checking, byte-order reversal and hex
 * formatting of one byte.
 */
package timeout.util

import com.ss.android.common.utility.HexDigits

/**
 * Callers must keep both ranges inside their arrays; otherwise the array access throws.
 */
internal fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // (offset or byteCount) < 0 catches either value being negative through the sign bit. With
    // size 10, offset 8 and byteCount 3 the check fails, since only 2 bytes remain.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
    }
}

fun Long.reverseBytes(): Long {
    // Swaps byte order, so 0x0102030405060708 becomes 0x0807060504030201; ushr keeps the top byte
    // from filling with sign bits.
    return and(0x00000000000000FFL).shl(56) or
            and(0xFF00000000000000UL.toLong()).ushr(56) or
            and(0x000000000000FF00L).shl(40) or
            and(0x00FF000000000000L).ushr(40) or
            and(0x0000000000FF0000L).shl(24) or
            and(0x0000FF0000000000L).ushr(24) or
            and(0x00000000FF000000L).shl(8) or
            and(0x000000FF00000000L).ushr(8)
}

fun Byte.toHexString(): String {
    val result = CharArray(2)
    // Indexes DIGITS with the high nibble, then the low one, each masked to 0..15.
    result[0] = HexDigits.DIGITS[toInt() shr 4 and 0xf]
    result[1] = HexDigits.DIGITS[toInt() and 0xf]
    return String(result)
}
