/*
 * Runnable whose only action is to start the given engine's camera.
 */
package com.ss.android.business.takephoto.engine

internal class CameraXInvokeTask(private val engine: CameraXEngine) : Runnable {
    override fun run() {
        engine.startCamera()
    }
}
