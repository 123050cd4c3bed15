/*
 * Contract for a per-channel converter between SDK requests and JSON strings, where null signals
 * failure.
 */
package com.jalnemex.debug.serializer

import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuRequestPayload

/**
 * 用于序列化及反序列化
 */
interface ISerializer {
    /**
     * 标识哪个channel
     */
    fun targetChannel(): Channel

    fun serialize(request: ITTPOrbuRequest<out ITTPOrbuRequestPayload>): String?

    fun deserialize(jsonString: String): ITTPOrbuRequest<ITTPOrbuRequestPayload>?
}
