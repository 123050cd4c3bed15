/*
 * A home page config service with no storage behind it. Saving a config and invalidating the
 * snapshot are both ignored. Reading the snapshot returns whatever the public field holds, which
 * is null until someone assigns it.
 */
package com.ss.android.service.homepage

import androidx.annotation.Keep

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomeItemListConfig

import homepage.config.IHomePageConfigService

@Keep
class HomePageConfigServiceNoop : IHomePageConfigService{
    @JvmField
    var homePageConfigSnapshot: HomeItemListConfig? = null

    override fun getHomePageConfigSnapshot(): HomeItemListConfig? = homePageConfigSnapshot

    override fun saveHomeItemListConfig(config: HomeItemListConfig) = Unit

    override fun invalidateSnapshot() = Unit
}
