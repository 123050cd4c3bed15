/*
 * Implements IPhotoService with no behavior: reports and detect records are dropped, zoom is never
 * remembered, and both as* views return this same object, since the class implements both parent
 * interfaces.
 */
package com.ss.android.service.photo

import androidx.annotation.Keep
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import photoservice.IPhotoEventTrackerService
import photoservice.IPhotoPickerExternalStorageState
import photoservice.PhotoABConfig

@Keep
class PhotoServiceNoop : IPhotoService {

    /**
     * A getter, so each read builds a new PhotoABConfig; callers comparing by identity see a
     * different object every time.
     */
    override val aBConfig: PhotoABConfig
        get() = PhotoABConfig(PhotoDetectAlgorithmConfig(0))

    /**
     * Always null because setLastZoom keeps nothing, so a caller that sets a zoom for MAIN and
     * reads it back still gets null.
     */
    override fun getLastZoom(scene: IPhotoService.TakePhotoScene): Float? {
        return null
    }

    override fun recordPhotoDetectParam(photoDetectParam: Any?) {

    }

    override fun recordPhotoDetectResult(photoDetectResult: Any?) {

    }

    override fun setLastZoom(scene: IPhotoService.TakePhotoScene, zoom: Float) {

    }

    override fun asIPhotoEventTrackerService(): IPhotoEventTrackerService {
        return this
    }

    override fun asIPhotoPickerGetExternalStorageState(): IPhotoPickerExternalStorageState {
        return this
    }

    override fun reportExternalStorageStateBeforeAccess(externalStorageState: String, scene: String, granted: Boolean) {

    }

    override fun reportWaitExternalStorageStateTimeOut(externalStorageState: String, scene: String, granted: Boolean) {

    }

    override fun reportPhotoPermission(scene: String) {

    }

    override fun reportWhetherShowPhotoPermissionDialog(result: IPhotoEventTrackerService.PhotoPermissionDialogResult) {

    }

    override fun reportTakePhotoDurationOptResult(success: Boolean, msg: String, duration: Long, traceId: String) {

    }

    /**
     * These three are not overrides of IPhotoService; they return fixed values and store nothing.
     */
    fun getLastPhotoDetectParam(): String {
        return ""
    }

     fun saveABConfig(config: Map<String, String>?) {

    }

    fun getLastPhotoDetectResult(): String {
        return ""
    }
}
