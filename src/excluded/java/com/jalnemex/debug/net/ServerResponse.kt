package com.jalnemex.debug.net

import g30.b_2

data class ServerResponse<T>(
    @b_2("code")
    val code: Int,
    @b_2("msg")
    val msg: String,
    @b_2("data")
    val data: T
) {
    /**
     * Only code 0 counts as success. Any other code is a failure whose msg reaches onFail in
     * pullTestCase.
     */
    val isSuccessful: Boolean
        get() = code == 0
}
