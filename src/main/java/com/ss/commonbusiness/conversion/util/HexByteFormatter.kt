/*
 * Formats one byte as two lowercase hex digits.
 */
package com.ss.commonbusiness.conversion.util

/**
 * 格式化字节为两位十六进制字符串
 */
internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        // Negative bytes print unsigned: -1 gives "ff".
        return String.format("%02x", byte)
    }
}
