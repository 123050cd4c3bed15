package com.jalnemex.debug.net

import g30.b_2

/**
 * Response recorded alongside the request payload. The caller supplies statusCode and reason as
 * they were returned.
 */
data class SandboxResponse(
    @b_2("status_code")
    val statusCode: Int,
    @b_2("reason")
    val reason: String,
)
