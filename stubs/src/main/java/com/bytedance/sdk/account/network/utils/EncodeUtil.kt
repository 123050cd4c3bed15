// Stand-in for the account SDK's URL percent-encoding helper (no registry serves the SDK): encodes
// the characters of an encode set, controls and (when asked) non-ASCII as %XX of their bytes, and
// decodes %XX back.
package com.bytedance.sdk.account.network.utils

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

object EncodeUtil {
    private const val HEX = "0123456789ABCDEF"

    fun canonicalize(
        input: String, encodeSet: String, alreadyEncoded: Boolean, strict: Boolean,
        plusIsSpace: Boolean, asciiOnly: Boolean
    ): String = canonicalize(input, 0, input.length, encodeSet, alreadyEncoded, strict, plusIsSpace, asciiOnly, null)

    /**
     * [input] from [pos] to [limit] with every character that must be encoded written as %XX; an
     * already encoded input keeps its valid %XX escapes (all of them unless [strict]) and drops tabs
     * and line breaks; '+' is written as %2B when [plusIsSpace] (kept in an encoded input).
     */
    fun canonicalize(
        input: String, pos: Int, limit: Int, encodeSet: String, alreadyEncoded: Boolean,
        strict: Boolean, plusIsSpace: Boolean, asciiOnly: Boolean, charset: Charset?
    ): String {
        val out = StringBuilder()
        var i = pos
        while (i < limit) {
            val codePoint = input.codePointAt(i)
            val count = Character.charCount(codePoint)
            when {
                alreadyEncoded && (codePoint == '\t'.code || codePoint == '\n'.code ||
                    codePoint == '\u000c'.code || codePoint == '\r'.code) -> Unit
                codePoint == '+'.code && plusIsSpace -> out.append(if (alreadyEncoded) "+" else "%2B")
                codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && asciiOnly) ||
                    encodeSet.indexOf(codePoint.toChar()) != -1 ||
                    (codePoint == '%'.code && (!alreadyEncoded || (strict && !percentEncoded(input, i, limit)))) -> {
                    for (byte in input.substring(i, i + count).toByteArray(charset ?: Charsets.UTF_8)) {
                        val b = byte.toInt() and 0xff
                        out.append('%').append(HEX[b shr 4]).append(HEX[b and 0xf])
                    }
                }
                else -> out.appendCodePoint(codePoint)
            }
            i += count
        }
        return out.toString()
    }

    /** [encoded] with each valid %XX escape (and '+' when [plusIsSpace]) decoded, as UTF-8. */
    fun percentDecode(encoded: String, plusIsSpace: Boolean): String {
        val bytes = ByteArrayOutputStream()
        var i = 0
        while (i < encoded.length) {
            val c = encoded[i]
            if (c == '%' && percentEncoded(encoded, i, encoded.length)) {
                bytes.write(encoded.substring(i + 1, i + 3).toInt(16))
                i += 3
                continue
            }
            val chunk = if (c == '+' && plusIsSpace) " " else encoded.substring(i, i + Character.charCount(encoded.codePointAt(i)))
            bytes.write(chunk.toByteArray(Charsets.UTF_8))
            i += chunk.length.coerceAtLeast(1)
        }
        return bytes.toString("UTF-8")
    }

    private fun percentEncoded(input: String, pos: Int, limit: Int) =
        pos + 2 < limit && input[pos] == '%' && Character.digit(input[pos + 1], 16) != -1 &&
            Character.digit(input[pos + 2], 16) != -1
}
