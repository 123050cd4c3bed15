package app.query.result

import com.pribelor.business.ppl.query.uilayer.contract.UIAction.GotoObleLiaPanelAction.ObleLiaPanelData
import app.dispatch.UiEvent

/**
 * Carries one panel-data object; equality follows ObleLiaPanelData's own equals.
 */
data class GotoObleLiaEvent(
    val data: ObleLiaPanelData
) : UiEvent
