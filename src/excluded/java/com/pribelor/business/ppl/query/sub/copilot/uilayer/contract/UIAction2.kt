/*
 * Declares the copilot UI events: two payload-free singletons, and one event that carries a model
 * list and an optional selected super model for the model-change panel.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

import app.dispatch.UiEvent

/**
 * Events emitted by the copilot UI layer.
 */
sealed interface CopilotUIEvent : UiEvent {
    object Idle : CopilotUIEvent

    object Retry : CopilotUIEvent

    data class OpenModelChangePanelUIEvent(
        val modelList: List<UIState.Normal.ModelItem.CopilotNormalState>,
        val selectedSuperModel: UIState.Normal.ModelKey.ExpandableStageContentState?
    ) : CopilotUIEvent
}
