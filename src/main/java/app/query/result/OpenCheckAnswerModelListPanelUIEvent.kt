/*
 * Event asking the UI to open a panel listing solve models.
 */
package app.query.result

import app.dispatch.UiEvent
import com.welsato.h.question.proto.PB_QUESTION.SolveModel

data class OpenCheckAnswerModelListPanelUIEvent(
    val modelList: List<SolveModel>
) : UiEvent
