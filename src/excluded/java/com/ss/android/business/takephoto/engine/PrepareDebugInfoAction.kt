/*
 * Collects the supported preview and JPEG capture sizes of the default-facing camera into a debug
 * JSON object. Both lists come from the camera2 stream configuration map of the same camera id. A
 * missing map, or a missing JPEG format, reports a failure to the status reporter, and any
 * exception just leaves that entry out. Each list that is found is logged and stored as its
 * toString text.
 */
package com.ss.android.business.takephoto.engine

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import camerastatus.CameraStatusReporter
import com.welsato.common.camera.sdk.CameraSize
import com.welsato.common.camera.sdk.option.Facing
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger
import org.json.JSONObject

internal class PrepareDebugInfoAction(
    private val debugJson: JSONObject,
) : () -> Unit {
    override fun invoke() {
        // preSizeList
        val facing = Facing.DEFAULT(BaseApplication.instance)
        // The camera2 id is chosen from facing alone, without querying the device's camera list.
        val cameraId =
            if (facing == Facing.BACK) "0" else "1"
        val preSizeList: ArrayList<CameraSize>? = try {
            val streamMap = (BaseApplication.instance
                .getSystemService(Context.CAMERA_SERVICE) as CameraManager)
                .getCameraCharacteristics(cameraId).get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
                )
            if (streamMap != null) {
                // ImageFormat.PRIVATE gives the sizes for opaque surface outputs such as a
                // preview, not for readable image buffers.
                ArrayList<CameraSize>(streamMap.getOutputSizes(ImageFormat.PRIVATE).map { CameraSize(it.width, it.height) })
            } else {
                CameraStatusReporter.Holder.getInstanceWithException.reportFailure()
                null
            }
        } catch (e: Exception) {
            // Any exception, such as an invalid camera id, is swallowed, and the preSizeList key
            // is left unset.
            null
        }

        preSizeList?.let { sizes ->
            Logger.d("HCameraEngine", "Camera status = $sizes")
            debugJson.put("preSizeList", sizes.toString())
        }

        // takePhotoSizeList
        val takePhotoSizeList: ArrayList<CameraSize>? = try {
            val cameraCharacteristics =
                (BaseApplication.instance.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
                    .getCameraCharacteristics(cameraId)
            val streamMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            if (streamMap != null) {
                // JPEG sizes are read only when the map advertises JPEG as an output format, which
                // guards against asking for an unsupported format.
                if (streamMap.outputFormats.any { it == ImageFormat.JPEG }) {
                    ArrayList<CameraSize>(streamMap.getOutputSizes(ImageFormat.JPEG).map { CameraSize(it.width, it.height) })
                } else {
                    CameraStatusReporter.Holder.getInstanceWithException.reportFailure()
                    null
                }
            } else {
                CameraStatusReporter.Holder.getInstanceWithException.reportFailure()
                null
            }
        } catch (e: Exception) {
            null
        }

        // The same log text is used for both lists, so only the JSON key tells them apart.
        takePhotoSizeList?.let { sizes ->
            Logger.d("HCameraEngine", "Camera status = $sizes")
            debugJson.put("takePhotoSizeList", sizes.toString())
        }
    }
}
