/*
 * Relays pro solving states to the view model on its scope, dropping any whose generation no
 * longer matches.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.viewModelScope
import app.cyrotor.action.ProSolvingState
import app.cyrotor.action.SolvingEvent
import kotlinx.coroutines.launch

private class ProRequestEventHandler(
    private val model: CyroTorViewModel,
    private val generation: Long
) : (ProSolvingState) -> Unit {
    override fun invoke(event: ProSolvingState) {
        model.viewModelScope.launch {
            // Checked inside the launched coroutine, so a generation change before it runs still
            // drops the event.
            if (generation == model.generation) {
                model.dispatchAction(SolvingEvent.ProSolveEvent(event))
            }
        }
    }
}
