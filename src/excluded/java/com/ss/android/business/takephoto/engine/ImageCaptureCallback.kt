/*
 * Analyzer that hands each frame and the path to the engine. It closes the ImageProxy in finally,
 * so the image is released even if processing throws.
 */
package com.ss.android.business.takephoto.engine

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

internal class ImageCaptureCallback(
    private val engine: CameraXEngine,
    private val path: String?
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        try {
            engine.onPreviewFrame(imageProxy, path)
        } finally {
            imageProxy.close()
        }
    }
}
