/*
 * Starts a tap-to-focus at a point in preview-view coordinates, but only while its callback is
 * still the engine's pending focus callback. The future's outcome goes to FocusFutureTask on the
 * main executor, together with the observation window.
 */
package com.ss.android.business.takephoto.engine

import androidx.camera.core.FocusMeteringAction
import java.util.concurrent.TimeUnit

internal class FocusAndMeteringTask(
    private val engine: CameraXEngine,
    private val callback: (CameraAutoFocusResult?) -> Unit,
    private val pointX: Float,
    private val pointY: Float,
    private val observation: ObservationWindow,
) : Runnable {
    override fun run() {
        // A newer focus request replaces the pending callback, which turns this task into a no-op.
        if (engine.pendingFocusCallback.get() !== callback) return
        val boundCamera = engine.boundCamera
        // Points outside 0..width and 0..height of the preview view are rejected; for example, x =
        // -1 or x = width + 1 fails.
        if (boundCamera == null || pointX < 0f || pointY < 0f || pointX > engine.cameraPreviewView.width || pointY > engine.cameraPreviewView.height) {
            // The compare-and-set clears the pending callback and reports the failure at most
            // once, and only if nothing replaced it first.
            if (engine.pendingFocusCallback.compareAndSet(callback, null)) {
                callback(CameraAutoFocusResult(false, "camerax_focus_unavailable"))
            }
            return
        }
        val meteringPoint = engine.cameraPreviewView.meteringPointFactory.createPoint(pointX, pointY)
        // The focus is cancelled automatically after 3 seconds.
        val action = FocusMeteringAction.Builder(meteringPoint)
            .setAutoCancelDuration(3L, TimeUnit.SECONDS)
            .build()
        val future = boundCamera.cameraControl.startFocusAndMetering(action)
        future.addListener(
            FocusFutureTask(engine, observation, callback, future),
            engine.mainExecutor,
        )
    }
}
