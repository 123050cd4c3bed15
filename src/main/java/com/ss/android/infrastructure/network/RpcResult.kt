/*
 * Carries an RPC outcome as either a value or an error; both default to null.
 */
package com.ss.android.infrastructure.network

data class RpcResult<T>(
    val result: T? = null,
    val error: Throwable? = null,
)
