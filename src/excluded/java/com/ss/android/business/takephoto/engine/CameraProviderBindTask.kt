/*
 * Runnable that binds the camera for one bind generation. If no newer request has changed the
 * engine's generation, it resolves the provider future, stores the provider and binds analysis
 * with fallback. Any thrown failure is reported as a preview error.
 */
package com.ss.android.business.takephoto.engine

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

internal class CameraProviderBindTask(
    private val engine: CameraXEngine,
    private val generation: Int,
    private val providerFuture: ListenableFuture<*>,
    private val lifecycleOwner: LifecycleOwner?
) : Runnable {
    override fun run() {
        var sessionId = engine.sessionId
        val runCatching: Result<Unit> = runCatching {
            // Skip binding if a newer bind request superseded this one
            if (generation == engine.bindGeneration) {
                sessionId = engine.sessionId
                engine.cameraProvider = providerFuture.get() as ProcessCameraProvider
                engine.bindAnalysisWithFallback(lifecycleOwner, sessionId)
            }
        }
        val throwable: Throwable? = runCatching.exceptionOrNull()
        if (throwable != null) {
            engine.notifyPreviewError(sessionId, throwable.message, null, throwable)
        }
        // Checked again after the work, so a superseded task never clears a pending flag that a
        // newer bind relies on.
        if (generation == engine.bindGeneration) {
            engine.bindPending = false
        }
    }
}
