package process

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** Whether this process is among the app's running processes. */
object ProcessAliveChecker {
    @JvmStatic
    fun isAlive(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.runningAppProcesses?.any { it.pid == Process.myPid() } == true
    }
}
