package cyvidor

/**
 * Routes [Logger2] output to a [TtpLogger].
 */
fun Logger2.LoggerHolder.setFileLogger() {
    Logger2.delegate = TtpLogger()
}

/**
 * Routes [Logger2] output to an [OrbuLogger].
 */
fun Logger2.LoggerHolder.setNullLogger() {
    Logger2.delegate = OrbuLogger()
}
