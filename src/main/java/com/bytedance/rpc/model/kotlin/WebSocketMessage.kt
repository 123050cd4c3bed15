/*
 * Holds one websocket message: a required tutorParam plus optional system, signal, audio, video
 * and heartbeat parts, with NameAlias mapping each field to its snake_case key.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

/**
 * Each optional part defaults to null, so a message can carry any mix of them.
 */
@RpcKeep
data class WebSocketMessage(
    @NameAlias("tutor_param")
    var tutorParam: TutorParam,

    @NameAlias("system_message")
    var systemMessage: SystemMessage? = null,

    @NameAlias("signal_message")
    var signalMessage: SignalMessage? = null,

    @NameAlias("audio_message")
    var audioMessage: AudioMessage? = null,

    @NameAlias("video_message")
    var videoMessage: VideoMessage? = null,

    @NameAlias("heartbeat_message")
    var heartbeatMessage: HeartbeatMessage? = null
) : Serializable
