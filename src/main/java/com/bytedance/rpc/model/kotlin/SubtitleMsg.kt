package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

// 字幕消息
@RpcKeep
data class SubtitleMsg(
    @NameAlias("round") var round: Int,
    @NameAlias("text_action") var textAction: TextAction,
    @NameAlias("text") var text: String,
) : Serializable
