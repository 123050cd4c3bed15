package photoservice

import app.servicelocator.ServiceLocator
import com.ss.android.service.photo.IPhotoService

/** The camera service as the locator serves it. */
object PhotoServiceProxy : IPhotoService by ServiceLocator.loadFirst<IPhotoService>("com/ss/android/service/photo/IPhotoService")
