/*
 * Events the copilot UI layer dispatches: dismiss, reload, and opening the model-change panel with
 * its model list and current selection.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

import app.dispatch.UiEvent

sealed interface UIEvent: UiEvent {
    object DismissUIEvent : UIEvent

    data class OpenModelChangePanelUIEvent(
        val modelList: List<UIState.Normal.ChatStage.Item>,
        val selectedSuperModel: UIState.Normal.ModelKey.AdvancedModelKey?
    ) : UIEvent

    object ReloadUIEvent : UIEvent

}
