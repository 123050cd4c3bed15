/*
 * Status code and reason that are sent as the recorded response payload.
 */
package com.jalnemex.debug.net

import com.google.gson.annotations.SerializedName

data class SandboxResponse(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("reason")
    val reason: String,
)
