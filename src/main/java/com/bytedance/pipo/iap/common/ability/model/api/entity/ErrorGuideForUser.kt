/*
 * Carries a user-facing error guide (error code, message and help link) and writes it back to a
 * JSONObject under the same snake_case keys its fields are bound by.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import app.binding3.NameAlias
import org.json.JSONObject

class ErrorGuideForUser(
    @field:NameAlias("error_code")
    var errorCode: String? = "",
    @field:NameAlias("error_message")
    var errorMessage: String? = "",
    @field:NameAlias("guide_link")
    var guideLink: String? = ""
) {
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        // Any exception from put is swallowed, so the caller still gets an object holding whatever
        // keys were added before the failure.
        try {
            jsonObject.put("error_code", errorCode)
            jsonObject.put("error_message", errorMessage)
            jsonObject.put("guide_link", guideLink)
        } catch (throwable: Throwable) {
        }
        return jsonObject
    }
}
