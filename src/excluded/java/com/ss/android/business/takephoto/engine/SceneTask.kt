/*
 * Runnable that asks the engine to resume preview for one scene if needed.
 */
package com.ss.android.business.takephoto.engine

internal class SceneTask(private val engine: CameraXEngine, private val scene: String) : Runnable {
    override fun run() {
        engine.resumePreviewIfNeeded(this.scene)
    }
}
