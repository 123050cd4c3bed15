package alogconfig

import com.ss.android.common.utility.utils.DebugUtils

/**
 * The app log's set-up state: whether the app is a debug build, and whether the log has been
 * initialized (the init task sets it once the log is ready).
 */
object AlogConfig {
    val isDebug: Boolean
        get() = DebugUtils.isDebug()

    @Volatile
    var isInitialized: Boolean = false
}
