package app.support

import android.util.Log

/** The account code's log: one line at the given android.util.Log priority, with the error's trace. */
object AccountLogger {
    @JvmStatic
    fun log(tag: String, tr: Throwable?, priority: Int, msg: String) {
        Log.println(priority, tag, if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr))
    }
}
