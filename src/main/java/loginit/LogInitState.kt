package loginit

import com.bytedance.common.utility.Logger

/**
 * Whether the app's log SDK is set up yet. While debug logging is on and it is not, the logger
 * holds its logcat output back.
 */
object LogInitState {
    @Volatile
    @JvmStatic
    var initialized: Boolean = false

    fun isDebugAndUnInit(): Boolean = Logger.debug() && !initialized
}
