package occasion

import app.servicelocator.ServiceLocator
import com.ss.android.service.homepage.HomeMode
import occasionservice.HomeOccasionService

/**
 * The home page's handle on the occasion popup service that ServiceLocator registers under
 * "com/ss/android/service/occasion/IOccasionService"; each call is forwarded to it.
 */
object OccasionTriggerStore {
    private val service: HomeOccasionService by lazy {
        ServiceLocator.loadFirst(HomeOccasionService::class.java, "com/ss/android/service/occasion/IOccasionService")
    }

    fun checkConfig() = service.checkConfig()

    fun clearHomeTriggerAndForceEndTask() = service.clearHomeTriggerAndForceEndTask()

    fun setHomeMode(homeMode: HomeMode) = service.setHomeMode(homeMode)

    fun initHomeLocalTasks() = service.initHomeLocalTasks()

    fun hasOccasionTrigger() = service.hasOccasionTrigger()

    fun hasTakePhotoOccasionTrigger() = service.hasTakePhotoOccasionTrigger()
}
