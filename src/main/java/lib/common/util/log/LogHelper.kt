package lib.common.util.log

import logging.Logger

/** A start-up task's timing line: "<name>: <milliseconds since start>" under the given tag. */
object LogHelper {
    fun concat(first: String, second: String): StringBuilder = StringBuilder(first).append(second)

    fun logCost(start: Long, prefix: StringBuilder, logger: Logger, tag: String) =
        logger.d(tag, prefix.append(System.currentTimeMillis() - start).toString())
}
