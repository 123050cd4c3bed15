/*
 * Reports the foreground-service start timeout for GWsForegroundService when the
 * exceptionOptSettings flag is on. handle walks the cause chain from e and tests each throwable
 * against two shapes. The first is a ForegroundServiceDidNotStartInTimeException raised by
 * ActivityThread. The second is the older RemoteServiceException that carries the startForeground
 * message. The first match reports e and returns true, and otherwise handle returns false.
 */
package app.crash2

import com.bytedance.crash.Npth
import com.ss.android.infrastructure.settings.IAppSettings
import app.settings.SettingsManager
import crashhandler.CrashHandlerBase

class ForegroundServiceCrashHandler : CrashHandlerBase() {
    override fun isEnabled(): Boolean {
        return SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings().gwsForegroundServiceDidNotStartInTimeOpt
    }

    override fun handle(t: Thread?, e: Throwable?): Boolean {
        if (e == null) {
            return false
        }
        var throwable: Throwable? = e
        var hasTargetException = false
        while (throwable != null) {
            // && binds tighter than ||, so this reads (class name, tag in message, ActivityThread
            // generate frame) || (RemoteServiceException, startForeground text, tag). Both
            // branches need the GWsForegroundService tag in the message. All checks are substring
            // matches.
            val isTargetThrowable =
                throwable.javaClass.name.contains("ForegroundServiceDidNotStartInTimeException") &&
                    "GWsForegroundService".let { tag ->
                        throwable.message?.contains(tag)
                            ?: false
                    } &&
                    throwable.stackTrace.any {
                        it.className.contains("android.app.ActivityThread") && it.methodName.contains(
                            "generateForegroundServiceDidNotStartInTimeException"
                        )
                    }
                        ||
                        (
                            throwable.javaClass.name.contains("RemoteServiceException") &&
                                throwable.message?.contains(
                                    "Context.startForegroundService() did not then call Service.startForeground()"
                                ) ?: false
                            ) &&
                        "GWsForegroundService".let { tag ->
                            throwable.message?.contains(tag)
                                ?: false
                        }
            if (isTargetThrowable) {
                hasTargetException = true
                break
            }
            throwable = throwable.cause
        }
        if (!hasTargetException) {
            return false
        }
        // The report uses this fixed key rather than crashType(), and it passes the outer
        // throwable e.
        Npth.reportBizException("GWsForegroundServiceDidNotStartInTime", e, e.message, null, true)
        return true
    }

    override fun crashType(): String {
        return "ForegroundServiceDidNotStartInTimeException"
    }
}
