/*
 * Runnable that delivers a capture result unless the engine decides to drop it for this generation
 * and trace id.
 */
package com.ss.android.business.takephoto.engine

internal class ResultDispatchTask(
    private val engine: CameraXEngine,
    private val generation: Int,
    private val result: CameraPictureResult,
    private val callback: (CameraPictureResult?) -> Unit
) : Runnable {
    override fun run() {
        if (!engine.shouldDropCapture(generation, result.traceId)) {
            val ref = engine.captureState
            // Under the lock, resets the stored value to 0 only if it still equals this
            // generation, which leaves a newer value intact.
            synchronized(ref.lock) {
                if (ref.orientation == generation) {
                    ref.orientation = 0
                }
            }
            callback.invoke(result)
        }
    }
}
