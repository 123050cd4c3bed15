/*
 * Serializes any LynxData to JSON through GsonUtils and returns an empty string instead of
 * throwing when serialization fails.
 */
package app.lynx.gson

import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.lynx.bean.LynxData

fun LynxData<*>.toJsonSafe(): String {
    return try {
        GsonUtils.toJson(this)
    } catch (e: Throwable) {
        ""
    }
}
