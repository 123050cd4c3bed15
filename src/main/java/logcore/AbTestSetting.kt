package logcore

import android.util.Log
import java.util.regex.Pattern

/**
 * Helpers of the app's logger: the pattern of anonymous-class suffixes ("$1", "$1$2") that a tag
 * taken from a class name drops, and the debug log sink.
 */
object AbTestSetting {
    @JvmField
    val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\$\\d+)+$")

    /**
     * Writes debug lines straight to logcat; an empty message writes nothing.
     */
    object Holder {
        fun log(tag: String, msg: String?) {
            if (!msg.isNullOrEmpty()) Log.d(tag, msg)
        }
    }
}
