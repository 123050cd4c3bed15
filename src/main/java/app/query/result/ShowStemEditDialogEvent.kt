/*
 * Wraps a StemPopupDataSource in a UiEvent, with equality following that source's own equals.
 */
package app.query.result

import com.pribelor.business.ppl.query.view.stem.popup.StemPopupDataSource
import app.dispatch.UiEvent

data class ShowStemEditDialogEvent(
    val repo: StemPopupDataSource
) : UiEvent
