/*
 * Stateless singleton factory that always produces the TransportFinish event.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal object PageSolveFinishEvent : () -> PageSolveEvent {
    override fun invoke(): PageSolveEvent {
        return PageSolveEvent.TransportFinish
    }
}
