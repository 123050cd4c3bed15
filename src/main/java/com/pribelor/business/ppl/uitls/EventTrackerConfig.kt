package com.pribelor.business.ppl.uitls

import app.dispatch.UiEvent

/**
 * 事件追踪配置
 */
class EventTrackerConfig(
    val getCommonTrackerEventParams: () -> Map<String, Any?>,
    val emit: (UiEvent) -> Unit
)
