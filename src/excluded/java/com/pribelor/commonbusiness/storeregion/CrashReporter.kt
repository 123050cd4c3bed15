package com.pribelor.commonbusiness.storeregion

import com.bytedance.crash.monitor.j_2
import com.bytedance.privacy.basics.ISlardarInject

class CrashReporter : ISlardarInject {
    /**
     * Passes no custom info, the current thread's name and the fixed log type
     * "core_exception_monitor".
     */
    override fun reportException(paramThrowable: Throwable?, logTag: String?, alog: Boolean) {

        j_2.c().e(paramThrowable, logTag,  null, Thread.currentThread().getName(), "core_exception_monitor", alog)

    }

    /**
     * Same call, with custom info and log type supplied by the caller.
     */
    override fun reportException(paramThrowable: Throwable?, logTag: String?, alog: Boolean, customInfo:Map<String, String>?,  logType:String) {
        j_2.c().e(paramThrowable,logTag, customInfo , Thread.currentThread().getName(),logType, alog);
    }

}
