/*
 * Converts the pro query controller's LiveData load state to a Flow and suspends, passing each
 * value to a ProQueryLoadStateCollector for this view model.
 */
package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow

internal suspend fun QueryResultViewModel.observeProQueryLoadState() {
    dependencies.proQueryController.loadState.asFlow()
        .collect(ProQueryLoadStateCollector(this@observeProQueryLoadState))
}
