/*
 * Carries a PopupStateProvider instance as the only payload of a UiEvent.
 */
package app.event3

import com.pribelor.business.fullpage.query.view.stem.popup.PopupStateProvider
import app.dispatch.UiEvent

data class ShowStemEditDialogEvent(val repo: PopupStateProvider) : UiEvent
