/*
 * Wraps one FeedbackRemainDialog.Param as the only payload of a UiEvent.
 */
package app.event3

import com.pribelor.business.fullpage.widget.FeedbackRemainDialog
import app.dispatch.UiEvent

data class ShowRemainDialogEvent(val param: FeedbackRemainDialog.Param) : UiEvent
