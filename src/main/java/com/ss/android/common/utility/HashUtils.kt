package com.ss.android.common.utility

import com.bytedance.common.utility.StringUtils

object HashUtils {
    /** The MD5 of [text] in hex, e.g. for a file name that a key always maps to. */
    @JvmStatic
    fun hash(text: String): String = StringUtils.md5Hex(text)
}
