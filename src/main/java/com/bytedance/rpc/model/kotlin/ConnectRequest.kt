/*
 * Pairs a sequence number with a ConnectionMsgType; each property carries the snake_case alias
 * seq_id or type.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class ConnectRequest(
    @NameAlias("seq_id")
    var seqId: Long,
    @NameAlias("type")
    var type: ConnectionMsgType
) : Serializable
