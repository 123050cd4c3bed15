package com.ss.android.service.explore

import androidx.lifecycle.LiveData
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.ToolsConfig

/**
 * The explore tools' service, looked up as "com/ss/android/service/explore/IExploreService".
 */
interface IExploreService {
    fun getToolConfigLivedata(): LiveData<ToolsConfig>

    fun isEnable(): Boolean

    fun getConfig(): ToolsConfig?

    fun saveConfig(config: ToolsConfig)

    fun saveHomePageToolConfig(config: HomePageToolsConfig)

    fun reportEvent(eventType: Int, onSuccess: (() -> Unit)?)

    fun invalidateExploreConfigSnapshot()
}
