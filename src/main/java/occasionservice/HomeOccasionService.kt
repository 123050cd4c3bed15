package occasionservice

import com.ss.android.service.homepage.HomeMode

/**
 * The occasion popup service: collects triggers (solving, rating, tool usage) and dispatches them
 * to the occasion popup tasks of the home and camera pages. ServiceLocator registers
 * OccasionServiceManager for it under "com/ss/android/service/occasion/IOccasionService".
 */
interface HomeOccasionService {
    fun checkConfig()
    fun clearHomeTriggerAndForceEndTask()
    fun forceEndTakePhotoOccasionTask()
    fun getLastShowQuestionId(): Long
    fun hasOccasionTrigger(): Boolean
    fun hasTakePhotoOccasionTrigger(): Boolean
    fun initHomeLocalTasks()
    suspend fun onHomeOccasionTrigger()
    fun onTakePhotoOccasionTrigger(pageTag: String)
    fun onTrigger(trigger: String, pageTag: String)
    fun recordAdvancedUse()
    fun recordSolving()
    fun reportShowPopToServer(scene: String, occasion: String, popupName: String, extra: String?)
    fun saveHomeOccasionTrigger(trigger: String, returnPageTag: String?)
    fun saveLastShowQuestionId(questionId: Long)
    fun setHomeMode(homeMode: HomeMode)
}
