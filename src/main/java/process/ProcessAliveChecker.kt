package process

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import java.io.File

/** Whether this process is among the app's running processes, or a process id is still running. */
object ProcessAliveChecker {
    @JvmStatic
    fun isAlive(pid: Int): Boolean = pid > 0 && File("/proc/$pid").exists()

    @JvmStatic
    fun isAlive(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.runningAppProcesses?.any { it.pid == Process.myPid() } == true
    }
}
