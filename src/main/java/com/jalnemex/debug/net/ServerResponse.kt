/*
 * Generic wrapper for server replies; isSuccessful treats code 0 as success and every other code
 * as failure.
 */
package com.jalnemex.debug.net

import com.google.gson.annotations.SerializedName

data class ServerResponse<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: T
) {
    val isSuccessful: Boolean
        get() = code == 0
}
