/*
 * Forwards exceptions from the ISlardarInject hook to ErrorReporter, with the current thread's
 * name in brackets after the log tag; neither overload uses the alog flag.
 */
package com.pribelor.commonbusiness.storeregion

import com.bytedance.privacy.basics.ISlardarInject
import monitor.ErrorReporter

class CrashReporter : ISlardarInject {
    override fun reportException(paramThrowable: Throwable?, logTag: String?, alog: Boolean) {

        ErrorReporter.reportException(paramThrowable, "$logTag [${Thread.currentThread().getName()}] core_exception_monitor")

    }

    override fun reportException(paramThrowable: Throwable?, logTag: String?, alog: Boolean, customInfo:Map<String?, String?>?,  logType:String) {
        // This overload also appends logType and the customInfo map's string form to the message.
        ErrorReporter.reportException(paramThrowable, "$logTag [${Thread.currentThread().getName()}] $logType $customInfo")
    }

}
