/*
 * Reads a whole stream into a String, decoding as UTF-8 in 8192-char chunks. Any Exception,
 * including one raised for a null stream, is logged and gives null.
 */
package io.text

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import logging.Logger

val ZERO = 0
fun readText(inputStream: InputStream?): String? {
    var `in`: InputStreamReader? = null
    val out = StringWriter()
    try {
        `in` = if ("" == "UTF-8".trim()) {
            InputStreamReader(inputStream)
        } else {
            InputStreamReader(inputStream, "UTF-8")
        }
        val ch = CharArray(8192)
        var read = ZERO
        // read() returns -1 at end of stream; each count is written as is, so a short read copies
        // only that many chars.
        while (-1 != `in`.read(ch).also { read = it }) {
            out.write(ch, ZERO, read)
        }
        return out.toString()
    } catch (e: Exception) {
        Logger.logger.e("RewordFileUtil", "inputStream2String: $e")
    } finally {
        try {
            // Closing the reader also closes the wrapped stream.
            `in`?.close()
        } catch (e: IOException) {
            Logger.logger.e("RewordFileUtil", "inputStream2String: $e")
        }
    }
    return null
}
