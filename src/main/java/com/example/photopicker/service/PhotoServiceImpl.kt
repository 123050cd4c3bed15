package com.example.photopicker.service

import androidx.annotation.Keep
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.photo.IPhotoService
import com.welsato.common.track.CommonEventTracker
import java.util.concurrent.ConcurrentHashMap
import photoservice.IPhotoEventTrackerService
import photoservice.IPhotoPickerExternalStorageState
import photoservice.PhotoABConfig

/**
 * The photo service: sends the camera and picker events, keeps the last zoom per capture scene
 * for this process, and remembers the last detection input and output for the debug views.
 */
@Keep
class PhotoServiceImpl : IPhotoService {

    private val lastZooms = ConcurrentHashMap<IPhotoService.TakePhotoScene, Float>()

    @Volatile
    private var lastPhotoDetectParam: String = ""

    @Volatile
    private var lastPhotoDetectResult: String = ""

    override val aBConfig: PhotoABConfig
        get() = PhotoABConfig(SettingManagerDelegator.commonSetting().photoDetectAlgorithmConfig)

    override fun asIPhotoEventTrackerService(): IPhotoEventTrackerService = this

    override fun asIPhotoPickerGetExternalStorageState(): IPhotoPickerExternalStorageState = this

    override fun getLastZoom(scene: IPhotoService.TakePhotoScene): Float? = lastZooms[scene]

    override fun setLastZoom(scene: IPhotoService.TakePhotoScene, zoom: Float) {
        lastZooms[scene] = zoom
    }

    override fun recordPhotoDetectParam(photoDetectParam: Any?) {
        lastPhotoDetectParam = photoDetectParam?.toString().orEmpty()
    }

    override fun recordPhotoDetectResult(photoDetectResult: Any?) {
        lastPhotoDetectResult = photoDetectResult?.toString().orEmpty()
    }

    fun getLastPhotoDetectParam(): String = lastPhotoDetectParam

    fun getLastPhotoDetectResult(): String = lastPhotoDetectResult

    override fun reportExternalStorageStateBeforeAccess(externalStorageState: String, scene: String, granted: Boolean) {
        reportStorageState("photo_external_storage_state", externalStorageState, scene, granted)
    }

    override fun reportWaitExternalStorageStateTimeOut(externalStorageState: String, scene: String, granted: Boolean) {
        reportStorageState("photo_external_storage_state_timeout", externalStorageState, scene, granted)
    }

    override fun reportPhotoPermission(scene: String) {
        CommonEventTracker.logCustomEvent("photo_permission", extra = mapOf("scene" to scene))
    }

    override fun reportWhetherShowPhotoPermissionDialog(result: IPhotoEventTrackerService.PhotoPermissionDialogResult) {
        CommonEventTracker.logCustomEvent("photo_permission_dialog", extra = mapOf("result" to result.value))
    }

    override fun reportTakePhotoDurationOptResult(success: Boolean, msg: String, duration: Long, traceId: String) {
        CommonEventTracker.logCustomEvent(
            "take_photo_duration_opt",
            extra = mapOf(
                "success" to if (success) 1 else 0,
                "msg" to msg,
                "duration" to duration,
                "trace_id" to traceId,
            )
        )
    }

    private fun reportStorageState(event: String, state: String, scene: String, granted: Boolean) {
        CommonEventTracker.logCustomEvent(
            event,
            extra = mapOf("state" to state, "scene" to scene, "granted" to if (granted) 1 else 0)
        )
    }
}
