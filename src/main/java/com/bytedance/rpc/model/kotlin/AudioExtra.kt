/*
 * Serializable data class of metadata nested in AudioMessage.extra: Long identifiers, two Boolean
 * flags and a subtitle String with its own Long size.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * No shown code ties subtitleSize to the length of ttsSubtitle.
 */
@RpcKeep
data class AudioExtra(
    @field:NameAlias("tutor_id") var tutorId: Long,
    @field:NameAlias("tutor_part_id") var tutorPartId: Long,
    @field:NameAlias("part_in_tutor_idx") var partInTutorIdx: Long,
    @field:NameAlias("is_end") var isEnd: Boolean,
    @field:NameAlias("subtitle_size") var subtitleSize: Long,
    @field:NameAlias("tts_subtitle") var ttsSubtitle: String,
    @field:NameAlias("is_cancel") var isCancel: Boolean
) : Serializable
