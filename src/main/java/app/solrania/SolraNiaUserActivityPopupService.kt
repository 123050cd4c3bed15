package app.solrania

import androidx.fragment.app.FragmentActivity

/**
 * The user-activity popup service, looked up as
 * "com/ss/android/service/tiangong/ISolraNiaUserActivityPopupService": whether the popup of the
 * running activity can show now or is still waiting for its material, showing it, and listeners
 * told when the material changes.
 */
interface SolraNiaUserActivityPopupService {
    fun canShow(): Boolean

    fun isWaitingForMaterial(): Boolean

    fun showForActivity(activity: FragmentActivity, autoOpenMode: Boolean): Boolean

    fun registerMaterialUpdateListener(listener: () -> Unit)

    fun unregisterMaterialUpdateListener(listener: () -> Unit)
}
