/*
 * Turns the repository's question LiveData into a flow and collects it with a QuestionObserver,
 * suspending the caller while collection runs.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope

class LiveTutorEntranceCollector(private val viewModel: CopilotViewModel) {

    suspend fun collect(
        scope: CoroutineScope
    ) {
        viewModel.repository.questionLiveData()
            .asFlow()
            .collect(QuestionObserver(scope))
    }

}
