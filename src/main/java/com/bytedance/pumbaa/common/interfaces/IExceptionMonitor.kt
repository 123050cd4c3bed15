package com.bytedance.pumbaa.common.interfaces

/** A host service handed to the privacy SDK through CommonProxy. */
interface IExceptionMonitor {
    fun setDebugMode(debug: Boolean)

    /** Reports a caught throwable's stack and message under a log type and exception type, with custom and filter data. */
    fun monitorThrowable(
        javaStack: String,
        message: String,
        logType: String,
        exceptionType: String,
        threadName: String,
        flag: Boolean,
        customData: Map<String, Any>,
        filterData: Map<String, Any>,
    )
}
