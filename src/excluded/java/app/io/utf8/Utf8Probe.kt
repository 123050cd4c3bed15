/*
 * Guesses whether a buffer holds text by copying at most its first 64 bytes into a separate buffer
 * and reading up to 16 code points, rejecting any control character that is not whitespace.
 */
package app.io.utf8

import java.io.EOFException
import timeout.util.ActionHandler2

/**
 * 基于读取前缀码点进行启发式判断：
 *  - 64字节前缀
 *  - 最多读取 16 个码点，遇到 ISOControl（非空白）即判为非文本
 */
fun ActionHandler2.isProbablyUtf8(): Boolean {
    return try {
        val clone = ActionHandler2()
        val probe = size.coerceAtMost(64)
        copyTo(clone, 0, probe)
        var checked = 0
        while (checked < 16 && !clone.exhausted()) {
            val cp = clone.readCodePoint()
            if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) return false
            checked++
        }
        // An empty receiver copies nothing, so the loop ends at once and the result is true.
        true
    } catch (e: EOFException) {
        false
    }
}
