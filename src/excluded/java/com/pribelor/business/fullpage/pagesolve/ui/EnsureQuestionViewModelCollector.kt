/*
 * Forwards every event from one question's event stream to a BackgroundEffectCollector bound to
 * the page model, suspending in run for as long as collection lasts.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import kotlinx.coroutines.CoroutineScope

/**
 * 事件回流采集协程体。
 *
 * 在协程中持续采集单题 ViewModel 的事件流，并交给 PageSolveViewModel 处理；共享流不会结束，采集也不会返回。
 */
internal class EnsureQuestionViewModelCollector(
    private val questionViewModel: PageSolveUiStateSource,
    private val model: PageSolveViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        questionViewModel.observeEvents().collect(BackgroundEffectCollector(model))
    }
}
