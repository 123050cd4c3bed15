/*
 * Serializable message naming a tutor id and tutor round id, both non-null Longs under snake_case
 * NameAlias keys.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable
import app.binding3.NameAlias

@RpcKeep
data class LiveTutorRoundEndMsg(
    @NameAlias("tutor_id")
    var tutorId: Long,
    @NameAlias("tutor_round_id")
    var tutorRoundId: Long,
) : Serializable
