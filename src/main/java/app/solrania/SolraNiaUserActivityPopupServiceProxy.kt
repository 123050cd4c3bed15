package app.solrania

import androidx.fragment.app.FragmentActivity
import app.servicelocator.ServiceLocator

object SolraNiaUserActivityPopupServiceProxy : SolraNiaUserActivityPopupService {
    private val service = ServiceLocator.loadFirst(
        SolraNiaUserActivityPopupService::class.java,
        "com/ss/android/service/tiangong/ISolraNiaUserActivityPopupService"
    )

    /**
     * Keep the lambda given here and pass that same instance to removeListener. A new lambda with
     * the same body is a different object.
     */
    override fun addListener(listener: () -> Unit) = service.addListener(listener)

    override fun removeListener(listener: () -> Unit) = service.removeListener(listener)

    override fun canShowPopup(): Boolean = service.canShowPopup()

    override fun isActive(): Boolean = service.isActive()

    override fun showPopup(activity: FragmentActivity, userInitiated: Boolean): Boolean =
        service.showPopup(activity, userInitiated)
}
