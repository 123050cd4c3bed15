package com.pribelor.business.concurrent_solving.requester

import com.pribelor.business.concurrent_solving.debug.CyroTorLogger

/**
 * PRO 链路日志出口，tag 为 ConcurrentProRequester。
 */
internal object ConcurrentProLogger : MessageLogger {

    /**
     * Both levels forward to CyroTorLogger, and only the tag differs from the SSE
     * logger.
     */
    override fun info(message: String) {
        CyroTorLogger.info("ConcurrentProRequester", message)
    }

    override fun error(message: String) {
        CyroTorLogger.error("ConcurrentProRequester", message)
    }
}
