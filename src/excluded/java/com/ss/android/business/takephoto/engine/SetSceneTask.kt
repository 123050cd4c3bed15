/*
 * Changes the scene by having the engine release its use cases under the new scene id.
 */
package com.ss.android.business.takephoto.engine

internal class SetSceneTask(
    private val engine: CameraXEngine,
    private val scene: String,
) : Runnable {
    override fun run() {
        engine.releaseUseCases(newSceneId = scene)
    }
}
