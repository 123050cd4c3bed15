package app.devicedebug

/**
 * An event handed to the debug runtime: when it happened and its free-form attributes.
 */
interface NetworkEvent {
    val wallTimeMs: Long?
    val elapsedRealtimeMs: Long?
    val attributes: Map<String, String>
}
