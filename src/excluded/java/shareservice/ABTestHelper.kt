package shareservice

import app.servicelocator.ServiceLocator
import com.ss.android.service.share.IShareService

/**
 * The share service as the share panel asks it, found through the service locator.
 */
object ABTestHelper : IShareService by ServiceLocator.loadFirst(
    IShareService::class.java,
    "com/ss/android/service/share/IShareService"
)
