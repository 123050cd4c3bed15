package app.event

import app.dispatch.UiEvent
import ui.chat.UIState

/**
 * 文本润色主面板事件
 */
data class GotoRefinePanelEvent(
    val key: String,
    val isStudyRefine: Boolean = false,
    val lastUIState: UIState?,
    val trackerParam:Map<String,Any?>
) : UiEvent
