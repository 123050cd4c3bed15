package com.jalnemex.debug.net

import g30.b_2

/**
 * Offset and limit are not range-checked here.
 */
data class PageInfo(
    @b_2("offset") val offset: Int,
    @b_2("limit") val limit: Int,
)
