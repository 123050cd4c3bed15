/*
 * Adapts the dispatcher's dropped-event callback into a function object that passes the reason and
 * the event to logDroppedEvent.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal class DropEventHandler(private val repository: PageSolveRepository) : (PageSolveEventDispatcher.DropReason, QuestionEvent) -> Unit {
    override fun invoke(reason: PageSolveEventDispatcher.DropReason, event: QuestionEvent) =
        repository.logDroppedEvent(reason, event)
}
