package app.event

import app.dispatch.UiEvent

/**
 * 文本润色结果事件
 */
data class RefineResultEvent(
    val key: String,
    val msg: String
) : UiEvent
