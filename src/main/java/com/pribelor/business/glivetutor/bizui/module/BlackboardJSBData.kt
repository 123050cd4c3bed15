/*
 * Holds one board message as a raw JSON object, mapped from the boardMessageMsg key.
 */
package com.pribelor.business.glivetutor.bizui.module

import androidx.annotation.Keep
import org.json.JSONObject
import app.binding3.NameAlias

@Keep
data class BlackboardJSBData(
    @NameAlias(value = "boardMessageMsg")
    val boardMessageMsg: JSONObject
)
