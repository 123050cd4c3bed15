/*
 * Collects the repository's isPlusPush flow into a PlusPushCollector, suspending meanwhile.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

suspend fun CopilotViewModel.initObserve2() {
    repository.isPlusPushFlow()
        .collect(PlusPushCollector(this))
}
