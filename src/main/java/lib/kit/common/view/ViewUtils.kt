package lib.kit.common.view

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

object ViewUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs [task] on the main thread [delayMillis] from now, never inside the caller's frame; a
     * non-null [token] tags the post so that the handler's callbacks can be removed by it.
     */
    fun runTask(token: Any?, task: () -> Any?, delayMillis: Long) {
        mainHandler.postAtTime({ task() }, token, SystemClock.uptimeMillis() + delayMillis)
    }
}
