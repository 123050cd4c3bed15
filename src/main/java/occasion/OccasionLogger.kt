package occasion

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import logging.Logger

object OccasionLogger {
    /**
     * Buffered only on local test channels; elsewhere the message still reaches Logger.
     */
    val logBuffer: StringBuffer? =
        if (ChannelUtils.isLocalTest(BaseApplication.getAppContext())) StringBuffer() else null

    @JvmStatic
    fun log(tag: String, message: String) {
        logBuffer?.append("[$tag] $message\n")
        Logger.d("OccasionLogger_$tag", message)
    }
}
