/*
 * Formats doc-scan pipeline events into single-line messages and writes them under the fixed tag
 * "WholePageDocScan". Info and error entries both go through buildMessage, and logThrowable is a
 * shorthand for logError. Every entry point checks the channel again on each call before it does
 * any formatting.
 */
package com.ss.android.business.takephoto.docscan.monitor

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import logging.Logger

/**
 * A light weight monitor for the doc scan pipeline.
 *
 * Logs are only written when [ChannelUtils.isLocalTestOrUpdate] reports a local test or update channel.
 */
object DocScanMonitor {
    const val DEFAULT_VALUE = 0

    object DocScanMonitorDefaults {
        const val DEFAULT_VALUE = 0
    }

    @JvmStatic
    fun logInfo(
        stage: String,
        status: String,
        extra: Map<String, Any?>
    ) {
        if (!ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())) return
        Logger.instance.i("WholePageDocScan", buildMessage(stage, status, extra))
    }

    @JvmStatic
    fun logError(
        throwable: Throwable,
        stage: String,
        extra: Map<String, Any?>
    ) {
        if (!ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())) return
        // Error entries always carry status "failed", so callers pass only the stage, extras and
        // the throwable.
        Logger.instance.e("WholePageDocScan", buildMessage(stage, "failed", extra), throwable)
    }

    @JvmStatic
    fun logThrowable(stage: String, throwable: Throwable) {
        // Passes an empty map, so the message omits the extra part, e.g. "stage=crop,
        // status=failed".
        logError(throwable, stage, emptyMap())
    }

    @JvmStatic
    fun buildMessage(stage: String, status: String, extra: Map<String, Any?>): String {
        // Example: stage "crop" and status "ok" with extras {w=100} give "stage=crop, status=ok,
        // extra={w=100}" through the map's toString.
        return if (extra.isEmpty()) {
            "stage=$stage, status=$status"
        } else {
            "stage=$stage, status=$status, extra=$extra"
        }
    }
}
