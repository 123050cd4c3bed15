/*
 * Forwards a launch event to the view model's handle bindings, tagged with the attempt token given
 * at construction, and the bindings' callback turns the updated handle and accepted event into a
 * CymemexLaunchEventReceived action.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.viewModelScope
import com.pribelor.business.concurrent_solving.requester.ProQuestionBinder.AttemptToken
import cyrotor.CymemexLaunchEvent
import app.cyrotor.action.SolvingEvent
import kotlinx.coroutines.launch

private class ExistingCymemexSubmitter(
    private val viewModel: CyroTorViewModel,
    private val launchToken: AttemptToken,
) : (CymemexLaunchEvent) -> Unit {
    override fun invoke(event: CymemexLaunchEvent) {
        // Launched in viewModelScope, so the dispatch is cancelled along with the view model.
        viewModel.viewModelScope.launch {
            viewModel.handleBindings.dispatchEvent(
                token = launchToken,
                event = event,
            ) { updatedHandle, acceptedEvent ->
                viewModel.dispatchAction(SolvingEvent.CymemexLaunchEventReceived(updatedHandle, acceptedEvent))
            }
        }
    }
}
