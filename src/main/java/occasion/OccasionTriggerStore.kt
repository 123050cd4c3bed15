package occasion

import app.servicelocator.ServiceLocator
import com.ss.android.service.homepage.HomeMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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

    /** The home pop queue is done: the home occasion triggers saved so far are dispatched. */
    fun onHomePopTasksFinished() {
        GlobalScope.launch(Dispatchers.Main) { onHomeOccasionTrigger() }
    }

    fun clearHomeTriggerAndForceEndTask() = service.clearHomeTriggerAndForceEndTask()

    fun forceEndTakePhotoOccasionTask() = service.forceEndTakePhotoOccasionTask()

    fun setHomeMode(homeMode: HomeMode) = service.setHomeMode(homeMode)

    fun initHomeLocalTasks() = service.initHomeLocalTasks()

    fun hasOccasionTrigger() = service.hasOccasionTrigger()

    fun hasTakePhotoOccasionTrigger() = service.hasTakePhotoOccasionTrigger()

    suspend fun onHomeOccasionTrigger() = service.onHomeOccasionTrigger()

    fun onTakePhotoOccasionTrigger(pageTag: String) = service.onTakePhotoOccasionTrigger(pageTag)

    fun recordSolving() = service.recordSolving()

    fun recordAdvancedUse() = service.recordAdvancedUse()

    fun getLastShowQuestionId() = service.getLastShowQuestionId()

    fun saveLastShowQuestionId(questionId: Long) = service.saveLastShowQuestionId(questionId)

    fun saveHomeOccasionTrigger(trigger: String, returnPageTag: String?) =
        service.saveHomeOccasionTrigger(trigger, returnPageTag)

    fun reportShowPopToServer(scene: String, occasion: String, popupName: String, extra: String?) =
        service.reportShowPopToServer(scene, occasion, popupName, extra)
}
