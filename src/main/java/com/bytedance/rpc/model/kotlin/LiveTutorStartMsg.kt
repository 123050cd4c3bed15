/*
 * Serializable message identifying a tutor, round and part by three non-null Long ids, each tagged
 * with a snake_case NameAlias key.
 */
package com.bytedance.rpc.model.kotlin

import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable
import app.binding3.NameAlias

@RpcKeep
data class LiveTutorStartMsg(
    @NameAlias("tutor_id")
    var tutorId: Long,
    @NameAlias("tutor_round_id")
    var tutorRoundId: Long,
    @NameAlias("tutor_part_id")
    var tutorPartId: Long,
) : Serializable
