/*
 * Recognizes one NullPointerException on Android 11 (SDK R) and reports it to Npth as a business
 * exception. handle walks the cause chain from e. It looks for an NPE whose message names the Task
 * id field and whose own stack has both the assist-context request frame and the task-manager
 * proxy report frame. StackTraceMatcher checks the frames, so each match needs exact class and
 * method names. A match reports and returns true, and anything else returns false.
 */
package app.crash2

import android.os.Build
import com.bytedance.crash.Npth
import crashhandler.CrashHandlerBase

class AssistContextNpeHandler : CrashHandlerBase() {
    override fun isEnabled(): Boolean {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.R
    }

    override fun handle(t: Thread?, e: Throwable?): Boolean {
        if (e == null) {
            return false
        }
        var throwable: Throwable? = e
        var hasAssistContextTaskNPE = false
        while (throwable != null) {
            if (throwable is NullPointerException) {
                val message = throwable.message
                // The message check is null-safe: an NPE with no message is skipped.
                if (message?.contains(TASK_NPE_MESSAGE) == true &&
                    StackTraceMatcher.hasStackFrame(
                        "android.app.ActivityThread",
                        "handleRequestAssistContextExtras",
                        throwable
                    ) &&
                    StackTraceMatcher.hasStackFrame(
                        "android.app.IActivityTaskManager\$Stub\$Proxy",
                        "reportAssistContextExtras",
                        throwable
                    )
                ) {
                    hasAssistContextTaskNPE = true
                    break
                }
            }
            throwable = throwable.cause
        }
        if (!hasAssistContextTaskNPE) {
            return false
        }
        // The outer throwable e is reported, not the matched cause, so the whole chain is kept.
        Npth.reportBizException(crashType(), e, e.message, null, true)
        return true
    }

    override fun crashType(): String {
        return "AssistContextTaskNullPointer"
    }

    companion object {
        private const val TASK_NPE_MESSAGE = "com.android.server.wm.Task.mTaskId"
    }
}
