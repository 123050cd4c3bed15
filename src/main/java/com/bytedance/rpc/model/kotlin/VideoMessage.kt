/*
 * Serializable data class carrying a sequence id, user id, round-end flag and raw byte payload
 * under snake_case aliases.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class VideoMessage(
    @NameAlias("seq_id")
    var seqId: Long,

    @NameAlias("user_id")
    var userId: String,

    @NameAlias("round_end")
    var roundEnd: Boolean,

    @NameAlias("data")
    var data: ByteArray
): Serializable
