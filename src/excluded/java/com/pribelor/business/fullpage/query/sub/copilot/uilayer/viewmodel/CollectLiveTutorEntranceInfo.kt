/*
 * Converts the entrance helper's question LiveData into a flow and collects every emission with an
 * EntranceInfoCollector.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope

private suspend fun CopilotViewModel.collectLiveTutorEntranceInfo(scope: CoroutineScope) {
    liveTutorEntranceHelper.questionLiveData().asFlow().collect(EntranceInfoCollector(scope))
}
