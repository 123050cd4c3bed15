package app.solrania

import androidx.lifecycle.LiveData
import app.servicelocator.ServiceLocator
import com.ss.android.service.tiangong.ISolraNiaCountDownActivityService

/**
 * The implementation is resolved once, on first use of this object. Every call, including the
 * LiveData getters, returns the service's own results.
 */
object SolraNiaCountDownActivityServiceProxy : ISolraNiaCountDownActivityService {
    private val service = ServiceLocator.loadFirst(
        ISolraNiaCountDownActivityService::class.java,
        "com/ss/android/service/tiangong/ISolraNiaCountDownActivityService"
    )

    override fun bindActivity(
        activityId: String,
        startAt: Long,
        endAt: Long
    ): ActivityState? = service.bindActivity(activityId, startAt, endAt)

    override fun getAvailableActivityIdLiveData(): LiveData<String?> =
        service.getAvailableActivityIdLiveData()

    override fun getAvailableActivityId(): String? = service.getAvailableActivityId()

    override fun startActivity(activityId: String) = service.startActivity(activityId)

    override fun clear() = service.clear()

    override fun getState(): ActivityState? = service.getState()

    override fun isStarted(activityId: String): Boolean = service.isStarted(activityId)

    /**
     * Nothing here reads a clock. The caller supplies nowMs for both this check and
     * getRemainingMillis.
     */
    override fun canShowCountDownBubble(activityId: String, nowMs: Long): Boolean =
        service.canShowCountDownBubble(activityId, nowMs)

    override fun getRemainingMillis(activityId: String, nowMs: Long): Long? =
        service.getRemainingMillis(activityId, nowMs)

    override fun isPopupTriggered(): Boolean = service.isPopupTriggered()

    override fun getPopupTriggerLiveData(): LiveData<Boolean> = service.getPopupTriggerLiveData()

    override fun getLastPopupShownAndClosedTimeMillis(): Long =
        service.getLastPopupShownAndClosedTimeMillis()

    override fun markPopupShownAndClosed() = service.markPopupShownAndClosed()
}
