/*
 * Serializable data class of three Long ids, an is_last flag and a non-null WaitType, so a null
 * from findByValue must be handled first.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class WaitUserAnswerMsg(
    @NameAlias("tutor_id")
    var tutorId: Long,

    @NameAlias("tutor_round_id")
    var tutorRoundId: Long,

    @NameAlias("tutor_part_id")
    var tutorPartId: Long,

    @NameAlias("is_last")
    var isLast: Boolean,

    @NameAlias("wait_type")
    var waitType: WaitType
): Serializable
