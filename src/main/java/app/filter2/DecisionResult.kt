package app.filter2

import com.bytedance.pumbaa.core.event.PrivacyEvent

/** 决策上下文  */
internal data class DecisionResult(
    val actionConfig: ActionConfig,
    val strategyID: String,
    val sampleRate: Double,
    val event: PrivacyEvent
)
