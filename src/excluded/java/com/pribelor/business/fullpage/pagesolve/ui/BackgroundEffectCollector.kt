/*
 * Forwards question effects only for the currently selected qid: others are logged and dropped,
 * while a match is offered to model.effects and then passed to handleQuestionEffect, in that
 * order.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import kotlinx.coroutines.flow.FlowCollector

internal class BackgroundEffectCollector<T>(
    private val model: PageSolveViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val effect = value as PageQuestionEffect
        if (effect.qid != model.selectedQid) {
            PageSolveViewModel.logDebug(
                "drop background question effect qid=${effect.qid}, selectedQid=${model.selectedQid}, effect=${effect.effect.javaClass.simpleName}",
            )
            return
        }
        model.effects.tryEmit(effect)
        model.handleQuestionEffect(effect)
    }
}
