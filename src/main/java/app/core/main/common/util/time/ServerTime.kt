package app.core.main.common.util.time

/**
 * The server clock: offset is the server time at the elapsed-realtime mark elapsedBase. Nothing
 * calibrates it here, so offset stays 0 and readers use the device clock.
 */
object ServerTime {
    @Volatile
    var offset: Long = 0L

    @Volatile
    var elapsedBase: Long = 0L
}
