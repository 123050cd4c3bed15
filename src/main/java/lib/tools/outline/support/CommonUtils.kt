package lib.tools.outline.support

import android.content.Context
import com.ss.android.common.utility.utils.ChannelProperties
import lib.common.util.log.LogHelper
import logging.Logger

/** The start-up tasks' helpers: a channel property read and the task's timing line. */
object CommonUtils {
    /** The channel property [key] of the build, or [default]; the names and the call text only label the read. */
    fun getPrefString(context: Context, contextName: String, receiver: Context, key: String, default: String, call: String): String =
        ChannelProperties.inst(context).getString(key, default)

    fun newBuilder(first: String, second: String): StringBuilder = LogHelper.concat(first, second)

    fun logCost(start: Long, prefix: StringBuilder, logger: Logger, tag: String) = LogHelper.logCost(start, prefix, logger, tag)
}
