/*
 * Offset and limit paging window for pulling server test cases.
 */
package com.jalnemex.debug.net

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("offset") val offset: Int,
    @SerializedName("limit") val limit: Int,
)
