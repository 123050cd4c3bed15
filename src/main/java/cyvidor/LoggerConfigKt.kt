package cyvidor

/**
 * Routes [SdkLogger] output to a [TtpLogger].
 */
fun SdkLogger.LoggerHolder.setFileLogger() {
    SdkLogger.delegate = TtpLogger()
}

/**
 * Routes [SdkLogger] output to an [OrbuLogger].
 */
fun SdkLogger.LoggerHolder.setNullLogger() {
    SdkLogger.delegate = OrbuLogger()
}
