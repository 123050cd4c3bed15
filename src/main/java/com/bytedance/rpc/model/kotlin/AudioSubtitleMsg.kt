/*
 * Serializable data class holding four Long identifiers and one subtitle String, each under a
 * snake_case NameAlias key.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * ttsInPartIdx takes the place of the partInTutorIdx field in the sibling message classes.
 */
@RpcKeep
data class AudioSubtitleMsg(
    @field:NameAlias("tutor_id") var tutorId: Long,
    @field:NameAlias("tutor_round_id") var tutorRoundId: Long,
    @field:NameAlias("tutor_part_id") var tutorPartId: Long,
    @field:NameAlias("tts_in_part_idx") var ttsInPartIdx: Long,
    @field:NameAlias("subtitle") var subtitle: String
) : Serializable
