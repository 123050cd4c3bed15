package app.solrania

import androidx.lifecycle.LiveData
import app.servicelocator.ServiceLocator
import com.ss.android.service.tiangong.ISolraNiaCountDownActivityService
import com.ss.android.service.tiangong.ISolraNiaCountDownActivityService.ActivityState

/**
 * The implementation is resolved once, on first use of this object. Every call, including the
 * LiveData getters, returns the service's own results.
 */
object SolraNiaCountDownActivityServiceProxy : ISolraNiaCountDownActivityService {
    /** This object, for the callers that name it `instance`. */
    val instance: SolraNiaCountDownActivityServiceProxy
        get() = this

    private val service = ServiceLocator.loadFirst(
        ISolraNiaCountDownActivityService::class.java,
        "com/ss/android/service/tiangong/ISolraNiaCountDownActivityService"
    )

    override fun bindActivity(
        activityId: String,
        durationSeconds: Long,
        startTimeMillis: Long
    ): ActivityState? = service.bindActivity(activityId, durationSeconds, startTimeMillis)

    override val availableActivityIdLiveData: LiveData<String?>
        get() = service.availableActivityIdLiveData

    override val availableActivityId: String?
        get() = service.availableActivityId

    override fun startActivity(activityId: String) = service.startActivity(activityId)

    override fun clear() = service.clear()

    override val state: ActivityState?
        get() = service.state

    override fun isStarted(activityId: String): Boolean = service.isStarted(activityId)

    /**
     * Nothing here reads a clock. The caller supplies nowMs for both this check and
     * getRemainingMillis.
     */
    override fun canShowCountDownBubble(activityId: String, nowMs: Long): Boolean =
        service.canShowCountDownBubble(activityId, nowMs)

    override fun getRemainingMillis(activityId: String, nowMs: Long): Long? =
        service.getRemainingMillis(activityId, nowMs)

    override val isPopupTriggered: Boolean
        get() = service.isPopupTriggered

    override val popupTriggerLiveData: LiveData<Boolean>
        get() = service.popupTriggerLiveData

    override val lastPopupShownAndClosedTimeMillis: Long
        get() = service.lastPopupShownAndClosedTimeMillis

    override fun markPopupShownAndClosed() = service.markPopupShownAndClosed()
}
