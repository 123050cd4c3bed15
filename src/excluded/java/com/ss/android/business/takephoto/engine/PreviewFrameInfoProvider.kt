/*
 * Reads the current preview size and pixel format from the legacy camera parameters when the
 * controller is an EHICamera1. It returns null when the controller is another type, has no camera,
 * or lacks either value.
 */
package com.ss.android.business.takephoto.engine

import com.welsato.common.camera.sdk.EHICamera1

internal class PreviewFrameInfoProvider(
    private val engine: HCameraEngine,
) : () -> CameraPreviewFrameInfo? {
    override fun invoke(): CameraPreviewFrameInfo? {
        val ehiCamera1 = engine.cameraView().cameraController as? EHICamera1
        val parameters = ehiCamera1?.getCamera()?.parameters

        val previewSize = parameters?.previewSize

        val previewFormat = parameters?.previewFormat

        return if (previewSize != null && previewFormat != null) {
            CameraPreviewFrameInfo(
                width = previewSize.width,
                height = previewSize.height,
                format = previewFormat
            )
        } else {
            null
        }
    }
}
