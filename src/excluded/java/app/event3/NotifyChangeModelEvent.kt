/*
 * An immutable UiEvent carrying a model type, status code, optional selection reason and error
 * code.
 */
package app.event3

import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import app.dispatch.UiEvent

data class NotifyChangeModelEvent(
    val modelType: String,
    val status: Int,
    val modelSelectReason: ModelStageState.SolutionReason?,
    val errorCode: Int
) : UiEvent
