package app.ticket.ntp

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtils {
    /** The main process is the one named after the package. */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean = getCurProcessName(context) == context.packageName

    /** The name of the process this code runs in; empty when the system does not tell. */
    @JvmStatic
    fun getCurProcessName(context: Context?): String {
        val processName = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            (context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        return processName.orEmpty()
    }
}
