/*
 * Snapshot of a runtime's state: whether it is on, its version and session, how full its queue is,
 * its accepted and dropped counts, and its last error.
 */
package app.devicedebug

internal data class DebugRuntimeHealth(
    val enabled: Boolean = false,
    val runtimeVersion: String? = null,
    val protocolMajor: Int? = null,
    val processName: String,
    val sessionId: String? = null,
    val queueSize: Int = 0,
    val queueCapacity: Int = 0,
    val acceptedCount: Long = 0L,
    val droppedCount: Long = 0L,
    val lastWriteAtMs: Long? = null,
    val lastErrorCode: String? = null,
)
