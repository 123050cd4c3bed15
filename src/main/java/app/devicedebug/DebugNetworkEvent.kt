/*
 * Holds one immutable network or log event as a NetworkEvent. It has request and response details,
 * a level, a channel, a tag and a message. Every field is optional, the maps default to empty, and
 * the timing and attribute fields override the interface.
 */
package app.devicedebug

internal data class DebugNetworkEvent(
    val transport: Any? = null,
    val method: String? = null,
    val url: String? = null,
    val statusCode: Int? = null,
    val durationMs: Long? = null,
    val requestId: String? = null,
    val requestHeaders: Map<String, String> = emptyMap(),
    val requestBody: Any? = null,
    val responseHeaders: Map<String, String> = emptyMap(),
    val responseBody: Any? = null,
    val errorMessage: String? = null,
    val level: Any? = null,
    val channel: String? = null,
    val tag: String? = null,
    val message: String? = null,
    override val wallTimeMs: Long? = null,
    override val elapsedRealtimeMs: Long? = null,
    override val attributes: Map<String, String> = emptyMap(),
) : NetworkEvent
