package config

import app.servicelocator.ServiceLocator
import occasionservice.HomeOccasionService

/** The home occasion service, found once through the service locator. */
object ConfigManagerHolder {
    val service: HomeOccasionService by lazy {
        ServiceLocator.loadFirst(HomeOccasionService::class.java, "com/ss/android/service/occasion/IOccasionService")
    }
}
