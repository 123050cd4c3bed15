package logging

import android.util.Log

/**
 * The app's log entry: every level hands the line to [delegate], which writes to Logcat until the
 * app installs its own [ILogger]. Messages of any type are written as text; a Throwable given as
 * the message is written with its stack trace.
 */
object Logger {
    private const val DEFAULT_TAG = "Logger2"

    @JvmStatic
    var delegate: ILogger = LogcatLogger

    // The names under which callers reach the same logger.
    @JvmField val instance: Logger = this
    @JvmField val logger: Logger = this
    @JvmField val appLogger: Logger = this
    @JvmField val holder: Logger = this
    @JvmField val appLoggerHolder: Logger = this
    @JvmField val loggerHolder: Logger = this
    @JvmField val AppLoggerHolder: Logger = this
    @JvmField val app: Logger = this
    @JvmField val shared: Logger = this
    @JvmField val reporter: Logger = this

    @JvmStatic
    fun setEnableReportToSlardar(enabled: Boolean) {
        delegate.enableReportToSlardar = enabled
    }

    @JvmStatic
    fun v(tag: String?, msg: Any?) = delegate.v(tag.orEmpty(), text(msg))

    @JvmStatic
    fun d(msg: Any?) = d(DEFAULT_TAG, msg)

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: Any?, tr: Throwable? = null) = delegate.d(tag.orEmpty(), text(msg, tr))

    @JvmStatic
    fun d(tag: String?, msg: Any?, isNeedAppendLineInfo: Boolean) =
        delegate.d(tag.orEmpty(), text(msg), isNeedAppendLineInfo)

    @JvmStatic
    @JvmOverloads
    fun dOnlyDebug(tag: String?, msg: Any?, isNeedAppendLineInfo: Boolean = true) =
        delegate.dOnlyDebug(tag.orEmpty(), text(msg), isNeedAppendLineInfo)

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, msg: Any?, tr: Throwable? = null) = delegate.i(tag.orEmpty(), text(msg, tr))

    @JvmStatic
    fun i(tag: String?, msg: Any?, isNeedAppendLineInfo: Boolean) =
        delegate.i(tag.orEmpty(), text(msg), isNeedAppendLineInfo)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, msg: Any?, tr: Throwable? = null) = delegate.w(tag.orEmpty(), text(msg), tr)

    @JvmStatic
    fun w(tag: String?, msg: Any?, isNeedAppendLineInfo: Boolean) =
        delegate.w(tag.orEmpty(), text(msg), isNeedAppendLineInfo)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: Any?, tr: Throwable? = null) = delegate.e(tag.orEmpty(), text(msg), tr)

    /** An error message with no tag of its own. */
    @JvmStatic
    fun e(msg: Any?) = e(null, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?, isNeedAppendLineInfo: Boolean) =
        delegate.e(tag.orEmpty(), text(msg), isNeedAppendLineInfo)

    @JvmStatic
    fun e(tag: String?, msg: Any?, tr: Throwable?, isNeedAppendLineInfo: Boolean) =
        delegate.e(tag.orEmpty(), text(msg), tr, isNeedAppendLineInfo)

    @JvmStatic
    fun log(msg: Any?) = d(DEFAULT_TAG, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?) = d(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String?, msg: Any?, tr: Throwable? = null) = d(tag, msg, tr)

    @JvmStatic
    fun info(msg: Any?) = i(DEFAULT_TAG, msg)

    @JvmStatic
    @JvmOverloads
    fun info(tag: String?, msg: Any?, tr: Throwable? = null) = i(tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, msg: Any?, tr: Throwable? = null) = w(tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, msg: Any?, tr: Throwable? = null) = e(tag, msg, tr)

    private fun text(msg: Any?, tr: Throwable? = null): String? {
        val base = if (msg is Throwable) Log.getStackTraceString(msg) else msg?.toString()
        return if (tr == null) base else "$base\n${Log.getStackTraceString(tr)}"
    }

    /** Writes to Logcat; debug-only lines only where the tag is loggable at DEBUG. */
    private object LogcatLogger : ILogger {
        override var enableReportToSlardar: Boolean = false
        override fun v(tag: String, msg: String?) { Log.v(tag, msg.orEmpty()) }
        override fun d(tag: String, msg: String?) { Log.d(tag, msg.orEmpty()) }
        override fun d(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) = d(tag, msg)
        override fun dOnlyDebug(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) {
            if (Log.isLoggable(tag, Log.DEBUG)) d(tag, msg)
        }
        override fun i(tag: String, msg: String?) { Log.i(tag, msg.orEmpty()) }
        override fun i(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) = i(tag, msg)
        override fun w(tag: String, msg: String?) { Log.w(tag, msg.orEmpty()) }
        override fun w(tag: String, msg: String?, tr: Throwable?) { Log.w(tag, msg.orEmpty(), tr) }
        override fun w(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) = w(tag, msg)
        override fun e(tag: String, msg: String?) { Log.e(tag, msg.orEmpty()) }
        override fun e(tag: String, msg: String?, tr: Throwable?) { Log.e(tag, msg.orEmpty(), tr) }
        override fun e(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) = e(tag, msg)
        override fun e(tag: String, msg: String?, tr: Throwable?, isNeedAppendLineInfo: Boolean) = e(tag, msg, tr)
    }
}
