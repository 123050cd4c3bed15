package com.pribelor.business.ppl.liberalarts.copilot.uilayer.viewmodel

import androidx.lifecycle.asFlow
import com.app.business.ppl.liberalarts.copilot.uilayer.viewmodel.LiberalArtsCopilotViewModel

/**
 * implementation of [LiberalArtsCopilotViewModel.observeRepo]
 *
 * observe: the question held by the repository
 */
suspend fun observeRepo(vm: LiberalArtsCopilotViewModel) {
    // Every question the LiveData publishes, null included, rebuilds the wiki card.
    vm.repo.questionLiveData().asFlow().collect(ObserveRepoCollector(vm))
}
