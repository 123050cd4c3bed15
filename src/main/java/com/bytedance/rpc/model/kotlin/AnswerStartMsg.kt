/*
 * Serializable data class carrying a single Int round under the NameAlias key round.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class AnswerStartMsg(
    @field:NameAlias("round") var round: Int
) : Serializable
