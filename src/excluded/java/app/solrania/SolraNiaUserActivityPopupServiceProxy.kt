package app.solrania

import androidx.fragment.app.FragmentActivity
import app.servicelocator.ServiceLocator

object SolraNiaUserActivityPopupServiceProxy : SolraNiaUserActivityPopupService {
    /** This object, for the callers that name it `instance`. */
    val instance: SolraNiaUserActivityPopupServiceProxy
        get() = this

    private val service = ServiceLocator.loadFirst(
        SolraNiaUserActivityPopupService::class.java,
        "com/ss/android/service/tiangong/ISolraNiaUserActivityPopupService"
    )

    /**
     * Keep the lambda given here and pass that same instance to removeListener. A new lambda with
     * the same body is a different object.
     */
    override fun registerMaterialUpdateListener(listener: () -> Unit) =
        service.registerMaterialUpdateListener(listener)

    override fun unregisterMaterialUpdateListener(listener: () -> Unit) =
        service.unregisterMaterialUpdateListener(listener)

    override fun canShow(): Boolean = service.canShow()

    override fun isWaitingForMaterial(): Boolean = service.isWaitingForMaterial()

    override fun showForActivity(activity: FragmentActivity, autoOpenMode: Boolean): Boolean =
        service.showForActivity(activity, autoOpenMode)
}
