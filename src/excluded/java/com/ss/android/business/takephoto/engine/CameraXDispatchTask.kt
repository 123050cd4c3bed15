/*
 * Runnable whose only action is to stop the given engine's preview.
 */
package com.ss.android.business.takephoto.engine

internal class CameraXDispatchTask(private val engine: CameraXEngine) : Runnable {
    override fun run() {
        engine.stopPreview()
    }
}
