/*
 * Carries a ConnectionMsgType with its own seqId, an ackSeqId, and required sessionId and userId
 * strings, each property under a snake_case NameAlias.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class ConnectResponse(
    @NameAlias("seq_id")
    var seqId: Long,
    @NameAlias("ack_seq_id")
    var ackSeqId: Long,
    @NameAlias("type")
    var type: ConnectionMsgType,
    @NameAlias("session_id")
    var sessionId: String,
    @NameAlias("user_id")
    var userId: String
):Serializable
