/*
 * Returns the first run of four or more consecutive digits in a string, or null for empty input or
 * text with no such run.
 */
package com.bytedance.sdk.account.auto_mobile_input

import android.text.TextUtils
import java.util.regex.Pattern

fun String?.parseSms(): String? {
    if (TextUtils.isEmpty(this)) {
        return null
    }
    // For "Code 12: 483920", the 12 is too short to match, so the result is 483920.
    val matcher = Pattern.compile("[0-9]{4,}").matcher(this)
    if (matcher.find()) {
        val result = matcher.group(0)
        if (!TextUtils.isEmpty(result)) {
            return result!!
        }
    }
    return null
}
