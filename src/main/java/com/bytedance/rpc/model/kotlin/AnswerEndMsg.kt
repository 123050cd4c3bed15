/*
 * Serializable data class of four Long identifiers, each tagged with a snake_case NameAlias key.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * No defaults, so every field must be supplied.
 */
@RpcKeep
data class AnswerEndMsg(
    @field:NameAlias("tutor_id") var tutorId: Long,
    @field:NameAlias("tutor_round_id") var tutorRoundId: Long,
    @field:NameAlias("tutor_part_id") var tutorPartId: Long,
    @field:NameAlias("part_in_tutor_idx") var partInTutorIdx: Long
) : Serializable
