/*
 * Describes an event with a sequence id, user id and WebsocketEventType; vadChangeData defaults to
 * null, so callers may omit it.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class EventReq(
    @NameAlias("seq_id")
    var seqId: Long,
    @NameAlias("user_id")
    var userId: String,
    @NameAlias("event_type")
    var eventType: WebsocketEventType,
    @NameAlias("vad_change_data")
    var vadChangeData: VADChangeData? = null,
): Serializable
