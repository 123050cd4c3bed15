/*
 * On each call, returns the createOrderExtraToServer object from the extra map, or null when the
 * map is null or has no such object.
 */
package com.ss.android.business.web.bridge

import org.json.JSONObject

internal class CreateOrderExtraProvider(
    private val extraMap: JSONObject?
) : () -> JSONObject? {

    override fun invoke(): JSONObject? {
        return extraMap?.optJSONObject("createOrderExtraToServer")
    }
}
