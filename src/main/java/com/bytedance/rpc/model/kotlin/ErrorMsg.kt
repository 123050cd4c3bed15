/*
 * Pairs a required Int error number with a required error string; unlike the other messages, the
 * aliases keep the camelCase property names.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class ErrorMsg(
    @NameAlias(value = "errNumber")
    var errNumber: Int,
    @NameAlias(value = "error")
    var error: String
) : Serializable
