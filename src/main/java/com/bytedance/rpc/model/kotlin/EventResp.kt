/*
 * Serializable response holding a sequence id and an acknowledged sequence id, each tagged with a
 * snake_case NameAlias key.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable
import app.binding3.NameAlias

@RpcKeep
data class EventResp(
    @NameAlias("seq_id")
    var seqId: Long,
    @NameAlias("ack_seq_id")
    var ackSeqId: Long,
) : Serializable
