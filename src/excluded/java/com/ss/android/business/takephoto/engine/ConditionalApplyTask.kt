/*
 * Runnable that refreshes the engine's session callbacks with the given value only if the engine's
 * session id still equals the expected one. Two nulls count as equal.
 */
package com.ss.android.business.takephoto.engine

internal class ConditionalApplyTask(
    private val engine: CameraXEngine,
    private val expected: String?,
    private val value: String?
) : Runnable {
    override fun run() {
        if (engine.sessionId == expected) {
            engine.refreshSessionCallbacks(value)
        }
    }
}
