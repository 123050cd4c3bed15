package api

/** Where the privacy monitor reports a throwable it caught. */
interface ExceptionReporter {
    fun enableDebugMode()

    fun reportThrowable(javaStack: String, message: String, threadName: String, customData: Map<String, Any>, filterData: Map<String, Any>)
}
