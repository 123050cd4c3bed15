/*
 * Suspends while collecting the loading view's repoPushFlow, handing each push to a
 * ModelStageCollector.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import kotlinx.coroutines.CoroutineScope

internal suspend fun CopilotViewModel.observeRepoPush(scope: CoroutineScope) {
    loadingView.repoPushFlow
        .collect(ModelStageCollector(this, scope))
}
