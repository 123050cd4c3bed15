package com.ss.android.business.profile.item

import android.content.Context
import androidx.lifecycle.Observer
import c.a.c.b.i.e
import c.l.b.j.a.p_2
import com.app.core.business.profile.logProfileClick
import com.app.core.business.profile.page.item.ProfileItem
import com.app.core.business.profile.page.item.ProfileProvider
import com.app.core.feature.spark.SparkManager
import com.app.core.ui.widget.ProfileItemView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkConfigResp
import com.ss.android.common.utility.utils.VibratorUtils
import j.c0.a

class ProfileSparkItem() : ProfileItem(
    R.string.Gauth_Spark_sparks_collection,
    -1, false, R.layout.profile_item_layout_history, showArrow = true
) {
    override fun observerLiveData(profileProvider: ProfileProvider, itemView: ProfileItemView) {
        // Observation is bound to the provider's lifecycle owner, so updates stop when it is
        // destroyed.
        SparkManager.getConfLiveData().observe(profileProvider.lifecycleOwner(), Observer<GetSparkConfigResp?> {
            // A null config counts as switched off, so the item stays hidden until a config with
            // sparkSwitch set arrives.
            val visible = it != null && it.sparkSwitch
            p_2.M1(itemView, visible)
            // The card detail web is preloaded only while the item is visible. It is released
            // whenever the switch is off or the config is null.
            if (visible) {
                SparkManager.sparkService.preloadCardDetailWeb()
            } else {
                SparkManager.sparkService.releaseCardDetailWeb()
            }
        })
        a.x0(itemView) {
            if (!disableVibrate) VibratorUtils.vibrate()
            val context: Context? = profileProvider.context()
            if (context != null) {
                e.j(context, "pribelor://spark_history_page").c()
            }
            // logger: sparks
            logProfileClick(profileProvider.logParams(), "sparks")
        }
    }
}
