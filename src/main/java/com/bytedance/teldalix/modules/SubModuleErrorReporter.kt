/*
 * Reports a named submodule's error with an optional extra message and may throw JSONException.
 */
package com.bytedance.teldalix.modules

import org.json.JSONException

interface SubModuleErrorReporter {
    @Throws(JSONException::class)
    fun onError(
        moduleName: String?,
        t: Throwable,
        extraMsg: String?
    )
}
