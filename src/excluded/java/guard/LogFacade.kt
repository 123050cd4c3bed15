/*
 * Static logging entry point: each call forwards to the optional logger, then notifies the
 * ReportDispatcher singleton.
 */
package guard

import qg.ReportDispatcher

object LogFacade {

    @JvmField
    var logger: Logger2? = null

    @JvmStatic
    fun info(tag: String, msg: String) {
        // A null logger silently drops the message, but onLog below still fires.
        logger?.info(tag, msg, null)
        ReportDispatcher.getInstance().onLog()
    }

    @JvmStatic
    fun warn(tag: String, msg: String, e: Throwable? = null) {
        logger?.warn(tag, msg, e)
        ReportDispatcher.getInstance().onLog()
    }

    @JvmStatic
    fun error(tag: String, msg: String, e: Throwable? = null) {
        logger?.error(tag, msg, e)
        ReportDispatcher.getInstance().onLog()
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        info(tag, msg)
    }
}
