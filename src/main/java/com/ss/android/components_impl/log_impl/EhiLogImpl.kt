/*
 * Sends each log call to three places: the platform Logger (or AbTestSetting.Holder.log at debug
 * level), a Slardar event report, and a DeviceDebugger record. Each level method can add a
 * "(File:line)" suffix naming the caller, which it finds by walking the current stack, and only in
 * app test mode. The platform log and the debug recorder get the suffixed text, while Slardar gets
 * the original message. Overloads without the flag forward with line info turned on.
 */
package com.ss.android.components_impl.log_impl

import android.annotation.SuppressLint
import androidx.annotation.Keep
import app.devicedebug.DebugNetworkEvent
import app.devicedebug.DeviceDebugger
import logcore.AbTestSetting
import com.bytedance.android.devicedebug.DebugLevel
import com.bytedance.android.devicedebug.RecordResult
import com.bytedance.common.utility.Logger
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import logging.ILogger
import logging.Logger as AppLogger
import loginit.LogInitState
import slardar.EventLogger
import org.json.JSONObject

@Keep
class EhiLogImpl : ILogger {

    /**
     * Records one event on the "native" channel, stamped with wall-clock time; a throwable adds
     * only its message.
     */
    @Suppress("SpellCheckingInspection")
    private fun appendDeviceDebugEvent(
        level: DebugLevel,
        tag: String?,
        msg: String?,
        throwable: Throwable? = null
    ) {
        // Null or empty messages are dropped, so a call whose msg is null leaves no debug record.
        if (msg.isNullOrEmpty()) return

        DeviceDebugger.runtime.record(
            DebugNetworkEvent(
                level = level, channel = "native", tag = tag, message = msg,
                errorMessage = throwable?.message, wallTimeMs = System.currentTimeMillis(),
            )
        )
        val result = RecordResult.ACCEPTED
    }

    @SuppressLint("PrivacyAlert")
    private fun getFileLineInfo(): String {
        // Outside app test mode no stack is walked and the suffix is empty.
        if (!ChannelUtils.isAppTestMode()) return ""

        val stackArray = Thread.currentThread().stackTrace
        // The frame right after the logger's own frame is the caller of the log method
        val invokeIndex = stackArray.indexOfFirst {
            it.toString().contains(AppLogger.javaClass.simpleName, false)
        }
        // The index must lie between 0 and size minus 2 so that index plus 1 is a valid frame; no
        // match (-1), or a match on the last frame, yields an empty string.
        val logInvokeIndex = invokeIndex.takeIf {
            invokeIndex in  0..<stackArray.size.minus(1)
        }
        return logInvokeIndex?.let { stackArray[it.plus(1)] }?.let {
            "(${it.fileName}:${it.lineNumber})"
        } ?: ""
    }

    private fun appendFileLineInfo(msg: String): String {
        // The space is added even when the suffix is empty, so "" becomes " " and passes the
        // callers' non-empty checks.
        return "$msg ${getFileLineInfo()}"
    }

    /**
     * Gates only the Slardar report; platform logging and debug recording still run when this is
     * false.
     */
    override var enableReportToSlardar: Boolean = true

    // Default tag: the caller's simple class name with any anonymous-class suffix removed
    private fun reportToSlardar(
        msg: String?,
        tag: String = run {
            val stackTrace = Throwable().stackTrace
            // With fewer than three frames there is no caller frame to name, so the fallback tag
            // is used.
            if (stackTrace.size <= 2) return@run "Logger"
            var className = stackTrace[2].className
            if (className.isNullOrBlank()) return@run "Logger"
            try {
                val matcher = AbTestSetting.ANONYMOUS_CLASS.matcher(className)
                if (matcher.find()) {
                    className = matcher.replaceAll("")
                }
                // Keeps the part after the last dot, so "com.app.Foo" gives "Foo"; with no dot,
                // lastIndexOf returns -1 and the whole name is kept.
                className.substring(className.lastIndexOf('.') + 1)
            } catch (e: IllegalArgumentException) {
                "Logger"
            }
        }
    ) {
        // A disabled flag or a blank message skips the report; otherwise the message is sent under
        // the tag as {"event": msg}.
        if (!enableReportToSlardar || msg.isNullOrBlank()) return
        EventLogger.report(tag, JSONObject().put("event", msg))
    }

    override fun e(tag: String, msg: String?, tr: Throwable?, isNeedAppendLineInfo: Boolean) {
        var newMsg = msg
        if (isNeedAppendLineInfo){
            newMsg = msg?.let { appendFileLineInfo(it) }
        }
        // The platform Logger is written only for non-empty text and only when LogInitState does
        // not report the debug-and-uninitialised state.
        if (!newMsg.isNullOrEmpty() && !LogInitState.isDebugAndUnInit()) {
            Logger.e(tag, newMsg, tr)
        }
        // Slardar gets the unsuffixed msg, so its events never carry file and line.
        reportToSlardar(msg, tag)
        appendDeviceDebugEvent(DebugLevel.ERROR, tag, newMsg, tr)
    }

    override fun i(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) {
        var newMsg = msg
        if (isNeedAppendLineInfo){
            newMsg = msg?.let { appendFileLineInfo(it) }
        }
        if (!newMsg.isNullOrEmpty() && !LogInitState.isDebugAndUnInit()) {
            Logger.i(tag, newMsg)
        }
        reportToSlardar(msg, tag)
        appendDeviceDebugEvent(DebugLevel.INFO, tag, newMsg)
    }

    override fun v(tag: String, msg: String?) {
        // Verbose always appends line info, since it has no flag parameter.
        var newMsg = msg?.let { appendFileLineInfo(it) }
        if (!newMsg.isNullOrEmpty() && !LogInitState.isDebugAndUnInit()) {
            Logger.v(tag, newMsg)
        }
        reportToSlardar(msg, tag)
        appendDeviceDebugEvent(DebugLevel.VERBOSE, tag, newMsg)
    }

    fun w(tag: String, msg: String?, tr: Throwable?, isNeedAppendLineInfo: Boolean) {
        var newMsg = msg
        if (isNeedAppendLineInfo){
            newMsg = msg?.let { appendFileLineInfo(msg) }
        }
        if (!newMsg.isNullOrEmpty() && !LogInitState.isDebugAndUnInit()) {
            Logger.w(tag, newMsg, tr)
        }
        reportToSlardar(msg, tag)
        appendDeviceDebugEvent(DebugLevel.WARN, tag, newMsg, tr)
    }

    override fun e(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) {
        var newMsg = msg
        if (isNeedAppendLineInfo){
            newMsg = msg?.let { appendFileLineInfo(it) }
        }
        if (!newMsg.isNullOrEmpty() && !LogInitState.isDebugAndUnInit()) {
            Logger.e(tag, newMsg)
        }
        reportToSlardar(msg, tag)
        appendDeviceDebugEvent(DebugLevel.ERROR, tag, newMsg)
    }

    override fun w(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) {
        var newMsg = msg
        if (isNeedAppendLineInfo){
            newMsg = msg?.let { appendFileLineInfo(it) }
        }
        if (!newMsg.isNullOrEmpty() && !LogInitState.isDebugAndUnInit()) {
            Logger.w(tag, newMsg)
        }
        reportToSlardar(msg, tag)
        appendDeviceDebugEvent(DebugLevel.WARN, tag, newMsg)
    }

    /**
     * Forwards with line info turned on, as the other flagless overloads below also do.
     */
    override fun d(tag: String, msg: String?) {
        d(tag, msg, true)
    }

    override fun d(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) {
        var newMsg = msg
        if (isNeedAppendLineInfo) {
            newMsg = msg?.let { appendFileLineInfo(it) }
        }
        // Debug text goes through AbTestSetting.Holder.log rather than the platform Logger, with
        // no init-state or empty check at this point.
        AbTestSetting.Holder.log(tag, newMsg)
        reportToSlardar(msg, tag)
        appendDeviceDebugEvent(DebugLevel.DEBUG, tag, newMsg)
    }

    override fun dOnlyDebug(tag: String, msg: String?, isNeedAppendLineInfo: Boolean) {
        // Does nothing unless the app context is a local test build; unlike d, it never reports to
        // Slardar.
        if (ChannelUtils.isLocalTest(BaseApplication.getAppContext())) {
            var newMsg = msg
            if (isNeedAppendLineInfo) {
                newMsg = msg?.let { appendFileLineInfo(it) }
            }
            AbTestSetting.Holder.log(tag, newMsg)
            appendDeviceDebugEvent(DebugLevel.DEBUG, tag, newMsg)
        }
    }

    override fun e(tag: String, msg: String?) {
        e(tag, msg, true)
    }

    override fun e(tag: String, msg: String?, tr: Throwable?) {
        e(tag, msg, tr, true)
    }

    override fun i(tag: String, msg: String?) {
        i(tag, msg, true)
    }

    override fun w(tag: String, msg: String?) {
        w(tag, msg, true)
    }

    override fun w(tag: String, msg: String?, tr: Throwable?) {
        w(tag, msg, tr, true)
    }

    companion object {
        @Deprecated("No longer used.")
        private const val SOURCE_NATIVE = "native"
    }

}
