package app.solrania

import androidx.fragment.app.FragmentActivity

/**
 * The user-activity popup of the SolraNia campaign: whether it can show now, whether it waits for
 * its material, showing it over an activity, and listeners told when the material changes.
 */
interface SolraNiaUserActivityPopupService {
    fun registerMaterialUpdateListener(listener: () -> Unit)

    fun unregisterMaterialUpdateListener(listener: () -> Unit)

    fun canShow(): Boolean

    fun isWaitingForMaterial(): Boolean

    fun showForActivity(activity: FragmentActivity, autoOpenMode: Boolean): Boolean
}
