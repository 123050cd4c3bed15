/*
 * Wraps a FeedbackRemainDialog.Param as a UiEvent, with equality comparing that parameter.
 */
package app.query.result

import com.pribelor.business.ppl.widget.FeedbackRemainDialog
import app.dispatch.UiEvent

data class ShowRemainDialogEvent(
    val param: FeedbackRemainDialog.Param
) : UiEvent
