/*
 * Runnable that starts autofocus on the preview view at the given point, provided its callback is
 * still the engine's current focus callback. If focus is unavailable, the point lies outside the
 * view, or starting focus throws, it claims the callback atomically and delivers a failed result.
 * After a successful start, no result is delivered here and focusInProgress stays true.
 */
package com.ss.android.business.takephoto.engine

import android.graphics.PointF

import com.welsato.common.camera.sdk.EHICameraView

internal class FocusTask(
    private val engine: HCameraEngine,
    private val callback: (AutoFocusResult?) -> Unit,
    private val x: Float,
    private val y: Float
) : Runnable {
    override fun run() {
        // Ignore stale requests that were replaced by a newer focus call
        if (engine.focusCallback.get() !== callback) {
            return
        }
        val focusAvailable = engine.previewView().f()
        if (!focusAvailable || x < 0.0f || y < 0.0f || x > engine.previewView().width || y > engine.previewView().height) {
            val ref = engine.focusCallback
            // Only the caller that clears the pending callback delivers the result
            while (!ref.compareAndSet(callback, null)) {
                if (ref.get() !== callback) {
                    return
                }
            }
            callback.invoke(AutoFocusResult(false, "hcamera_focus_unavailable"))
            return
        }
        // Set before focus starts, and reset only if the start throws.
        engine.focusInProgress = true
        val error = runCatching {
            val view: EHICameraView = engine.previewView()
            // Rechecks the same bounds as the earlier test. The edges are inclusive, so x equal to
            // the view width is accepted.
            if (x < 0.0f || x > view.width) {
                throw IllegalArgumentException("x should be >= 0 and <= getWidth()")
            }
            if (y < 0.0f || y > view.height) {
                throw IllegalArgumentException("y should be >= 0 and <= getHeight()")
            }
            view.h.startAutoFocus(null, PointF(x, y), 0.0, 0.0)
        }.exceptionOrNull()
        if (error == null) {
            return
        }
        engine.focusInProgress = false
        val ref = engine.focusCallback
        while (!ref.compareAndSet(callback, null)) {
            if (ref.get() !== callback) {
                return
            }
        }
        callback.invoke(AutoFocusResult(false, error.message ?: "hcamera_focus_exception"))
    }
}
