package monitor

import app.servicelocator.ServiceLocator
import com.ss.android.service.photo.IPhotoService

/** Hands the photo detection's parameters and result to the app's photo service. */
object PhotoMonitor {
    private val service: IPhotoService
        get() = ServiceLocator.getService(IPhotoService::class.java, "com/ss/android/service/photo/IPhotoService")

    fun recordPhotoDetectParam(photoDetectParam: Any?) = service.recordPhotoDetectParam(photoDetectParam)

    fun recordPhotoDetectResult(photoDetectResult: Any?) = service.recordPhotoDetectResult(photoDetectResult)
}
