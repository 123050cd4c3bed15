package monitor

import com.bytedance.services.apm.api.IEnsure
import logging.Logger
import service.registry.ServiceManager

/**
 * Reports an error that the app catches and goes on from: it is written to the app's log at error
 * level with its stack trace (a message alone gets the caller's stack). Nothing is thrown on.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    /** The APM SDK's reporter of states the code never expects to reach; null without one. */
    val ensure: IEnsure?
        get() = ServiceManager.getService(IEnsure::class.java)

    @JvmStatic
    fun report(msg: String?) = report(Throwable(msg), msg)

    @JvmStatic
    @JvmOverloads
    fun report(t: Throwable?, msg: String? = null) {
        val error = t ?: Throwable(msg)
        Logger.e(TAG, msg ?: error.toString(), error)
    }

    @JvmStatic
    fun e(msg: String?) = report(msg)

    @JvmStatic
    fun reportMessage(msg: String?) = report(msg)

    @JvmStatic
    fun errorReport(msg: String?) = report(msg)

    @JvmStatic
    fun reportError(t: Throwable?, msg: String?) = report(t, msg)

    @JvmStatic
    fun reportException(t: Throwable?, msg: String?) = report(t, msg)

    @JvmStatic
    fun throwException(t: Throwable?, msg: String?) = report(t, msg)
}
