/*
 * Wraps one UIAction.GotoObleLia.ObleLiaPanelData as the sole payload of a UiEvent.
 */
package app.event3

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import app.dispatch.UiEvent

data class GotoObleLiaEvent(
    val data: UIAction.GotoObleLia.ObleLiaPanelData
) : UiEvent
