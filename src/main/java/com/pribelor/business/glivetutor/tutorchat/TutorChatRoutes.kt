/*
 * Builds the tutor-tab web page URL from the web base URL and percent-encodes arbitrary strings.
 * The URL is computed once, on first access. Encoding works on UTF-8 bytes, so one non-ASCII
 * character becomes several escapes.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.business.web.page.WebUrls

object TutorChatRoutes {

    val FE_TUTOR_CHAT_PATH: String by lazy {
        WebUrls.getWebBaseUrl() + "gauth-ai/html/tutor-tab/index.html"
    }

    /**
     * 对 UTF-8 字节做百分号编码，仅保留字母、数字和 -._~。
     */
    fun percentEncode(value: String): String {
        val bytes = value.toByteArray(Charsets.UTF_8)
        return buildString(bytes.size) {
            bytes.forEach { byte ->
                val current = byte.toInt() and 0xFF
                if (current.isUnreserved) {
                    append(current.toChar())
                } else {
                    append('%')
                    // Writes the high nibble and then the low nibble as uppercase hex, so a space
                    // (0x20) becomes %20 and 'é' (UTF-8 C3 A9) becomes %C3%A9.
                    append("0123456789ABCDEF"[current ushr 4])
                    append("0123456789ABCDEF"[current and 0x0F])
                }
            }
        }
    }

    private val Int.isUnreserved: Boolean
        get() {
            if (this@isUnreserved in 'A'.code..'Z'.code) return true
            if (this@isUnreserved in 'a'.code..'z'.code) return true
            if (this@isUnreserved in '0'.code..'9'.code) return true
            return this@isUnreserved == '-'.code || this@isUnreserved == '.'.code ||
                    this@isUnreserved == '_'.code || this@isUnreserved == '~'.code
        }

}
