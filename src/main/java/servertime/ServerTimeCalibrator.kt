package servertime

/**
 * The shortest round trip seen for a request whose response carried a server time (X-H-Server-Time),
 * in milliseconds; Long.MAX_VALUE until one was seen.
 */
object ServerTimeCalibrator {
    @Volatile
    var minRequestCost: Long = Long.MAX_VALUE
}
