/*
 * Builds the State for a newly delivered CameraX frame from two shared buffer references, the
 * three plane proxies and the ImageProxy. The reference passed as backBuffer becomes the new front
 * buffer and the old front becomes the back, so the frame just written becomes readable. Sequence
 * rises by one, isCleared turns false and isFailed carries over.
 */
package com.ss.android.business.takephoto.engine

import android.os.SystemClock
import androidx.camera.core.ImageProxy
import kotlin.jvm.internal.Ref

internal class OnFrameUpdate(
    private val backBuffer: Ref.ObjectRef<CameraXYuvFrameProvider.PlaneBuffers?>,
    private val frontBuffer: Ref.ObjectRef<CameraXYuvFrameProvider.PlaneBuffers?>,
    private val yPlane: ImageProxy.PlaneProxy,
    private val uPlane: ImageProxy.PlaneProxy,
    private val vPlane: ImageProxy.PlaneProxy,
    private val imageProxy: ImageProxy
) : (CameraXYuvFrameProvider.State) -> CameraXYuvFrameProvider.State {
    /**
     * timestampMs is taken from the elapsedRealtime clock when this update runs, not from the
     * frame's own timestamp.
     */
    override fun invoke(current: CameraXYuvFrameProvider.State): CameraXYuvFrameProvider.State =
        CameraXYuvFrameProvider.State(
            frontBuffer = backBuffer.element,
            backBuffer = frontBuffer.element,
            yRowStride = yPlane.rowStride,
            yPixelStride = yPlane.pixelStride,
            uRowStride = uPlane.rowStride,
            uPixelStride = uPlane.pixelStride,
            vRowStride = vPlane.rowStride,
            vPixelStride = vPlane.pixelStride,
            width = imageProxy.width,
            height = imageProxy.height,
            rotation = imageProxy.imageInfo.rotationDegrees,
            timestampMs = SystemClock.elapsedRealtime(),
            sequence = current.sequence + 1,
            isFailed = current.isFailed,
            isCleared = false,
        )
}
