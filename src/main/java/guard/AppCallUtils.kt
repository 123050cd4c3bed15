package guard

import monitor.ErrorReporter
import java.util.concurrent.ConcurrentHashMap

/**
 * Shields app code run from system callbacks: a part whose call threw is reported once and is
 * disabled for the rest of the process.
 */
object AppCallUtils {
    private val disabled = ConcurrentHashMap.newKeySet<Any>()

    fun isDisabled(owner: Any): Boolean = owner in disabled

    fun handleThrowable(owner: Any, e: Throwable) {
        if (disabled.add(owner)) ErrorReporter.report(e, "$owner disabled")
    }
}
