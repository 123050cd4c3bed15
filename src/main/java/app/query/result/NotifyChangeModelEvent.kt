/*
 * Event reporting a model change: model type, status code, optional selection reason and error
 * code.
 */
package app.query.result

import app.dispatch.UiEvent
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState

data class NotifyChangeModelEvent(
    val modelType: String,
    val status: Int,
    val modelSelectReason: ModelStageState.SolutionReason?,
    val errorCode: Int
) : UiEvent
