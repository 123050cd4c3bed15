/*
 * Turns camera SDK preview frames for one scene into CameraPreviewFrame objects and passes them to
 * the engine's listeners, frame processor, brightness detector and first-size bookkeeping. A frame
 * is dropped when the engine disallows the scene, the data is null or empty, or no width and
 * height can be found. The engine's frame info takes precedence over the frame's own size, and the
 * format defaults to 17 when no info exists.
 */
package com.ss.android.business.takephoto.engine

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils

internal class PreviewFrameListener(
    private val engine: HCameraEngine,
    private val scene: String?
) : com.welsato.common.camera.sdk.t_2 {
    override fun a(frame: com.welsato.common.camera.sdk.q_2) {
        if (!engine.isFrameAllowed(scene)) {
            return
        }
        // A field read that throws NullPointerException is treated as missing data instead of
        // aborting the callback.
        val dataOrNull: ByteArray? = try {
            frame.b
        } catch (e: NullPointerException) {
            null
        }
        val sizeOrNull: com.welsato.common.camera.sdk.b0_2? = try {
            frame.e
        } catch (e: NullPointerException) {
            null
        }
        val rotationClockwise = frame.d
        val frameInfo: CameraPreviewFrameInfo? = engine.getPreviewFrameInfo()
        val previewFrame =
            if (dataOrNull == null || dataOrNull.isEmpty()) {
                null
            } else {
                val width = frameInfo?.width ?: sizeOrNull?.a
                val height = frameInfo?.height ?: sizeOrNull?.b
                if (width == null || height == null) {
                    null
                } else {
                    CameraPreviewFrame(
                        dataOrNull,
                        rotationClockwise,
                        width,
                        height,
                        frameInfo?.format ?: 17
                    )
                }
            }
        if (previewFrame != null) {
            val iterator = engine.listeners.iterator()
            while (iterator.hasNext()) {
                iterator.next().takePicture(scene)
            }
            // Zero or negative dimensions, or a disabled preview, skip processing. The brightness
            // and size steps below still run.
            if (previewFrame.width > 0 && previewFrame.height > 0 && engine.previewEnabled) {
                engine.frameProcessor.process(previewFrame)
                engine.onFrameReceived()
            }
            val brightnessDetector = engine.brightnessDetector
            val bytes = previewFrame.data
            // A false return from offer means the buffer is full. The frame is then skipped for
            // brightness and only logged.
            if (!brightnessDetector.lightFlow.offer(bytes)) {
                af0.b_2.b.d(brightnessDetector.tag, "brightness frame skipped, flow buffer is full")
            }
            if (sizeOrNull != null) {
                val lastPreSize = engine.lastPreSize
                // Only the first usable size is kept. Later frames replace it only if the stored
                // size is missing or has a zero dimension.
                if (lastPreSize == null || lastPreSize.a == 0 || lastPreSize.b == 0) {
                    engine.lastPreSize = sizeOrNull
                    engine.debugInfo?.put("preSize", sizeOrNull.toString())
                    if (ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())) {
                        engine.handleDebugFrame()
                    }
                }
            }
        }
    }
}
