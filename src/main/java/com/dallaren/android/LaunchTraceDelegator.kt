/*
 * Singleton that passes each ILaunchTrace call, with its arguments unchanged, to the
 * implementation ServiceProvider returns, so callers never look the service up themselves.
 */
package com.dallaren.android

import mm.ServiceProvider

object LaunchTraceDelegator : ILaunchTrace {
    /**
     * Resolved once, when the object is first accessed; the !! throws at that point if fetchAnswer
     * returns null.
     */
    private val delegate: ILaunchTrace = ServiceProvider.fetchAnswer(ILaunchTrace::class)!!

    override fun cancelTrace() {
        delegate.cancelTrace()
    }

    override fun endSpan(moduleInit: String, name: String) {
        delegate.endSpan(moduleInit, name)
    }

    override fun endTrace(
        launchMode: Int,
        activityFullClassName: String,
        time: Long
    ) {
        delegate.endTrace(launchMode, activityFullClassName, time)
    }

    override fun startSpan(moduleInit: String, name: String) {
        delegate.startSpan(moduleInit, name)
    }

    override fun startTrace() {
        delegate.startTrace()
    }

}
