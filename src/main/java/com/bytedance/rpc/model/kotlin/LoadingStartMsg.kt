/*
 * Serializable message carrying tutor, round and part Long ids plus a stream id String, all
 * required constructor values with snake_case NameAlias keys.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable
import app.binding3.NameAlias

@RpcKeep
data class LoadingStartMsg(
    @NameAlias("tutor_id")
    var tutorId: Long,
    @NameAlias("tutor_round_id")
    var tutorRoundId: Long,
    @NameAlias("tutor_part_id")
    var tutorPartId: Long,
    @NameAlias("stream_id")
    var streamId: String,
) : Serializable
