/*
 * Builds a search_add_source payload from the activity result intent and sends it to the callback
 * as an app.notifyPageRefresh event.
 */
package com.ss.android.business.web.bridge

import com.ss.android.common.utility.context.ActivityResult
import org.json.JSONObject

internal class SearchAddSourceNotifier(
    private val callback: (String, JSONObject) -> Unit,
    private val result: ActivityResult,
) : () -> Unit {
    override fun invoke() {
        val data = JSONObject().apply {
            put("type", "search_add_source")
            // A null intent or a missing extra yields null, and org.json's put with a null value
            // removes the key, so the payload may hold only type.
            put("source", result.intent?.getStringExtra("search_add_source"))
        }
        callback("app.notifyPageRefresh", data)
    }
}
