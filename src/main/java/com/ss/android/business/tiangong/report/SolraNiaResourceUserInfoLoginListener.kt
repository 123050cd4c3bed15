/*
 * Handles a login-state change by discarding all queued reporter work. Under the reporter's lock
 * it bumps the session counter, resets initialization, and drops the pending info, pending report
 * and retry job. isLogin is not read.
 */
package com.ss.android.business.tiangong.report

import kotlinx.coroutines.Job
import logging.Logger

internal object SolraNiaResourceUserInfoLoginListener : (Boolean) -> Unit {
    override fun invoke(isLogin: Boolean) {
        // The job is captured inside the lock and cancelled only after the lock is released.
        var retryToCancel: Job? = null
        synchronized(SolraNiaResourceUserInfoReporter.lock) {
            SolraNiaResourceUserInfoReporter.session++
            SolraNiaResourceUserInfoReporter.initialized = false
            retryToCancel = SolraNiaResourceUserInfoReporter.retryJob
            SolraNiaResourceUserInfoReporter.retryJob = null
            SolraNiaResourceUserInfoReporter.pendingInfo = null
            SolraNiaResourceUserInfoReporter.pendingReport = null
        }
        retryToCancel?.cancel()
        Logger.instance.info(
            "HBResourceUserInfoReporter",
            "onLoginStateChanged discard pending and cancel retry"
        )
    }
}
