package logging

/**
 * The app's logging service behind [Logger]; the app's own implementation is handed to
 * [Logger.delegate]. The flag on the three-argument forms asks for the caller's file and line.
 */
interface ILogger {
    var enableReportToSlardar: Boolean

    fun v(tag: String, msg: String?)

    fun d(tag: String, msg: String?)

    fun d(tag: String, msg: String?, isNeedAppendLineInfo: Boolean)

    fun dOnlyDebug(tag: String, msg: String?, isNeedAppendLineInfo: Boolean)

    fun i(tag: String, msg: String?)

    fun i(tag: String, msg: String?, isNeedAppendLineInfo: Boolean)

    fun w(tag: String, msg: String?)

    fun w(tag: String, msg: String?, tr: Throwable?)

    fun w(tag: String, msg: String?, isNeedAppendLineInfo: Boolean)

    fun e(tag: String, msg: String?)

    fun e(tag: String, msg: String?, tr: Throwable?)

    fun e(tag: String, msg: String?, isNeedAppendLineInfo: Boolean)

    fun e(tag: String, msg: String?, tr: Throwable?, isNeedAppendLineInfo: Boolean)
}
