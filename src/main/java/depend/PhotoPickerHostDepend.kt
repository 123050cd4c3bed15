package depend

import app.servicelocator.ServiceLocator
import com.ss.android.service.photo.IPhotoService
import photoservice.IPhotoPickerExternalStorageState

/**
 * The photo picker's way to the host app: its storage-state reports go to the app's photo service.
 */
object PhotoPickerHostDepend {
    fun asIPhotoPickerGetExternalStorageState(): IPhotoPickerExternalStorageState =
        ServiceLocator.getService(IPhotoService::class.java, "com/ss/android/service/photo/IPhotoService")
            .asIPhotoPickerGetExternalStorageState()
}
