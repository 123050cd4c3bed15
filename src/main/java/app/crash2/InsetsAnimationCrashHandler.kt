/*
 * Reports NullPointerExceptions thrown during insets animation end dispatch. It runs only when the
 * settings flag is on and the device runs Android 11 (SDK R). handle requires the top throwable to
 * be an NPE. It then scans the cause chain for a stack frame in
 * ViewRootInsetsControllerHost.dispatchWindowInsetsAnimationEnd.
 */
package app.crash2

import android.os.Build
import com.bytedance.crash.Npth
import com.ss.android.infrastructure.settings.IAppSettings
import app.settings.SettingsManager
import crashhandler.CrashHandlerBase

class InsetsAnimationCrashHandler : CrashHandlerBase() {
    override fun isEnabled(): Boolean {
        return SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings().insetsAnimationException &&
            Build.VERSION.SDK_INT == Build.VERSION_CODES.R
    }

    override fun handle(t: Thread?, e: Throwable?): Boolean {
        // Only the outer throwable must be an NPE; the causes scanned below may be of any type.
        if (!(e != null && e is NullPointerException)) {
            return false
        }
        var throwable: Throwable? = e
        var hasTargetException = false
        while (throwable != null) {
            val isTargetThrowable =
                throwable.stackTrace.any {
                        it.className.contains("android.view.ViewRootInsetsControllerHost") &&
                            it.methodName.contains("dispatchWindowInsetsAnimationEnd")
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
        Npth.reportBizException(crashType(), e, e.message, null, true)
        return true
    }

    override fun crashType(): String {
        return "InsetsAnimationException"
    }
}
