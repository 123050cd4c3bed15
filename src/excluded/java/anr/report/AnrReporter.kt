/*
 * Scans the processes the system reports in an error state for a NOT_RESPONDING entry with this
 * app's uid. For each one it captures the main thread's stack trace as a JSON array string and
 * records it through InstrumentData(shortMsg, stack).c(). It skips the record when the stack
 * matches the previously recorded one or AnrUtils.isRelevantThread rejects the thread.
 */
package anr.report

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import guard.AppCallUtils
import instrument.AnrUtils
import java.util.concurrent.Executors
import org.json.JSONArray

internal object AnrReporter {
    private val uid = Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private var lastStack = ""
    private val lock = ReportLock()

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        if (AppCallUtils.isDisabled(AnrReporter::class.java)) return
        try {
            // processesInErrorState returns null when no process is in an error state, and that
            // ends the call at once.
            for (err in manager.processesInErrorState ?: return) {
                // 只处理系统报告的本应用的无响应 (ANR) 状态
                if (err.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    err.uid != this.uid
                ) {
                    continue
                }
                val thread = Looper.getMainLooper().thread
                val stack = JSONArray().apply {
                    for (element in thread.stackTrace) { put(element.toString()) }
                }.toString()
                // 与上次上报的调用栈相同时不重复上报
                if (stack != lastStack && AnrUtils.isRelevantThread(thread)) {
                    // lastStack is set before recording, so an identical main-thread stack seen in
                    // a later entry or a later call is skipped.
                    lastStack = stack
                    InstrumentData(err.shortMsg, stack).c()
                }
            }
        } catch (e: Throwable) {
            AppCallUtils.handleThrowable(AnrReporter::class.java, e)
        }
    }
}
