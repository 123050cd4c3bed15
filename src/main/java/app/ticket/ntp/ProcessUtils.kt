package app.ticket.ntp

import android.app.Application
import android.content.Context

object ProcessUtils {
    /** The main process is the one named after the package. */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean =
        Application.getProcessName() == context.packageName

    /** The name of the process this code runs in. */
    @JvmStatic
    fun getCurProcessName(context: Context): String = Application.getProcessName()
}
