/*
 * Serializable data class holding only a round number under the alias round.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class UserInterruptMsg(
    @NameAlias("round")
    var round: Int
): Serializable
