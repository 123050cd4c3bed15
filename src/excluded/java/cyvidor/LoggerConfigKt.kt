package cyvidor

/**
 * Routes [Logger] output to a [TtpLogger].
 */
fun Logger.setFileLogger() {
    Logger.delegate = TtpLogger()
}

/**
 * Routes [Logger] output to an [OrbuLogger].
 */
fun Logger.setNullLogger() {
    Logger.delegate = OrbuLogger()
}
