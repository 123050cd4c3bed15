package com.pribelor.business.concurrent_solving.requester

import com.pribelor.business.concurrent_solving.debug.CyroTorLogger

/**
 * SSE 链路日志出口，tag 为 CyroTorSSE。
 */
internal object CyroTorSseLogger : StatusLogger {
    /**
     * Both levels forward to CyroTorLogger; this object adds only the fixed tag.
     */
    override fun info(message: String) {
        CyroTorLogger.info("CyroTorSSE", message)
    }

    override fun error(message: String) {
        CyroTorLogger.error("CyroTorSSE", message)
    }
}
