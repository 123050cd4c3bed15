/*
 * Forwards debug switching and throwable reports to an IExceptionMonitor.
 */
package app.monitor3

import api.ExceptionReporter
import com.bytedance.pumbaa.common.interfaces.IExceptionMonitor

class ExceptionMonitorAdapter(val exceptionMonitor: IExceptionMonitor) : ExceptionReporter {
    override fun enableDebugMode() {
        exceptionMonitor.setDebugMode(true)
    }

    override fun reportThrowable(javaStack: String, message: String, threadName: String, customData: Map<String, Any>, filterData: Map<String, Any>) {
        // Adds a fixed log type, a fixed label and true. The stack, message, thread name and both
        // data maps pass through unchanged.
        exceptionMonitor.monitorThrowable(javaStack, message, "helios_log_type", "EnsureNotReachHere", threadName, true, customData, filterData)
    }
}
