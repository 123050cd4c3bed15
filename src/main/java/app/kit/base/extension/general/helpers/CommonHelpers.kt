package app.kit.base.extension.general.helpers

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import com.welsato.common.camera.sdk.CameraSize
import com.welsato.common.camera.sdk.option.Facing
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackContextStack

/** The camera pages' helpers: the device camera's sizes, and the page info of their events. */
object CommonHelpers {
    /** The preview sizes of the device's camera of [facing]; null when it has none. */
    fun getPreviewSizes(context: Context, facing: Facing): List<CameraSize>? =
        streamMap(context, facing)?.getOutputSizes(SurfaceTexture::class.java)?.map { CameraSize(it.width, it.height) }

    /** The picture (JPEG) sizes of the device's camera of [facing]; null when it has none. */
    fun getPictureSizes(context: Context, facing: Facing): List<CameraSize>? =
        streamMap(context, facing)?.getOutputSizes(ImageFormat.JPEG)?.map { CameraSize(it.width, it.height) }

    private fun streamMap(context: Context, facing: Facing): StreamConfigurationMap? {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val lensFacing = if (facing == Facing.FRONT) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
        return manager.cameraIdList.map { manager.getCameraCharacteristics(it) }
            .firstOrNull { it.get(CameraCharacteristics.LENS_FACING) == lensFacing }
            ?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
    }

    /** Gives an event that no page handles the info of the page on screen, keeping a page name it has. */
    fun reportTrackEvent(params: LogParams) {
        params.addPageInfo(TrackContextStack.getCurrent(), false)
    }
}
