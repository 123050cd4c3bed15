/*
 * Unchecked exception that carries a message, a cause and an optional, mutable numeric error code.
 */
package com.ss.android.infrastructure.common

class BusinessException(
    message: String? = null,
    var errorCode: Int? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    companion object {
        const val NETWORK_ERROR_CODE = -1000 // 网络异常
    }
}
