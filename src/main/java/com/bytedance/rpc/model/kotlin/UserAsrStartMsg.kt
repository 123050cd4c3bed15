/*
 * Serializable data class of five Long identifiers, each field tagged with a snake_case alias; as
 * a data class it gets value equality and copy.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class UserAsrStartMsg(
    @NameAlias("tutor_id")
    var tutorId: Long,

    @NameAlias("tutor_round_id")
    var tutorRoundId: Long,

    @NameAlias("interrupted_tutor_part_id")
    var interruptedTutorPartId: Long,

    @NameAlias("asr_tutor_part_id")
    var asrTutorPartId: Long,

    @NameAlias("part_in_tutor_idx")
    var partInTutorIdx: Long
): Serializable
