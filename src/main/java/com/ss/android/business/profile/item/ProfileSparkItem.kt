/*
 * Defines a profile entry whose visibility follows the spark config LiveData: it is shown only for
 * a non-null response with sparkSwitch set. The same signal starts preloading the spark detail web
 * view or releases its cached one. observerLiveData also binds the click handler, which opens the
 * spark history route and logs "sparks".
 */
package com.ss.android.business.profile.item

import android.content.Context
import androidx.lifecycle.Observer
import app.core.base.common.profile.item.base.BaseProfileItem
import com.pribelor.business.spark.SparkConfigManager
import com.pribelor.business.spark.detail.SparkDetailWebLoader
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.common.utility.extension.visibleOrGone
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkConfigResp
import com.ss.android.common.utility.utils.VibratorUtils
import router.SchemeRouter
import ui.click.setOnClickBlock

class ProfileSparkItem() : BaseProfileItem(
    R.string.Gauth_Spark_sparks_collection,
    -1, false
) {
    override fun observerLiveData(profileProvider: IProfileProvider, itemView: ProfileItemView) {
        super.observerLiveData(profileProvider, itemView)
        // Observing with the provider's lifecycle owner stops updates once that owner is
        // destroyed.
        SparkConfigManager.getConfigLiveData().observe(profileProvider.lifecycleOwner(), Observer<GetSparkConfigResp?> {
            // A null response counts as off, hiding the item and releasing the cached web view.
            val visible = it != null && it.sparkSwitch
            itemView.visibleOrGone(visible)
            // Every emission calls one of the loader methods, even if visibility did not change.
            if (visible) {
                SparkDetailWebLoader.startLoadWebView()
            } else {
                SparkDetailWebLoader.releaseCacheWebView()
            }
        })
        itemView.setOnClickBlock {
            VibratorUtils.vibrate()
            val context: Context? = profileProvider.context()
            if (context != null) {
                SchemeRouter.buildRoute(context, "pribelor://spark_history_page").open()
            }
            // logger: sparks
            profileProvider.tracker().trackItemClick("sparks")
        }
    }
}
