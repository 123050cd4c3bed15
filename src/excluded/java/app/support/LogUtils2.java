/*
 * Sends a log line to the Logger level matching an Android priority number. If a throwable is
 * given, its stack trace is added to the message first. debug fixes the priority, and verboseNet
 * fixes both the priority and the tag.
 */
package app.support;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.common.utility.Logger;

import tracing.ConcurrentSolvingProDetailLoadTraceContext;

public final class LogUtils2 {
    public static void debug(String tag, String message) {
        log(tag, null, 3, message);
    }

    public static void log(String tag, Throwable throwable, int priority, String message) {
        if (throwable != null) {
            // With an empty message the stack trace alone becomes the message; otherwise it
            // follows the message on a new line.
            message = TextUtils.isEmpty(message) ? Log.getStackTraceString(throwable) : message + "\n" + Log.getStackTraceString(throwable);
        }
        if (TextUtils.isEmpty(message)) {
            // An empty message with no usable stack trace logs nothing.
            return;
        }
        // reading the companion makes sure the trace context class is initialised
        ConcurrentSolvingProDetailLoadTraceContext.Companion traceContext = ConcurrentSolvingProDetailLoadTraceContext.Companion;
        // Priorities 2 to 7 follow android.util.Log's VERBOSE to ASSERT. 6 and 7 both go to error,
        // and any other value is dropped without logging.
        switch (priority) {
            case 2:
                Logger.v(tag, message);
                break;
            case 3:
                Logger.d(tag, message);
                break;
            case 4:
                Logger.i(tag, message);
                break;
            case 5:
                Logger.w(tag, message);
                break;
            case 6:
            case 7:
                Logger.e(tag, message);
                break;
        }
    }

    public static void verboseNet(String message) {
        log("NetUtils", null, 2, message);
    }
}
