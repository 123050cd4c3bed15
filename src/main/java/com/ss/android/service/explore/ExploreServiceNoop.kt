/*
 * Answers explore tool queries with fixed values: the feature reports disabled and getConfig gives
 * null, while saves, event reports and snapshot invalidation keep or send nothing, so a saved
 * config is never read back.
 */
package com.ss.android.service.explore

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.ToolsConfig

/**
 * ExploreService 的空实现
 */
@Keep
class ExploreServiceNoop : IExploreService {
    /**
     * Each call makes a new empty LiveData that nothing ever sets, so observers receive no config.
     */
    override fun getToolConfigLivedata(): LiveData<ToolsConfig> {
        return MutableLiveData()
    }

    override fun isEnable(): Boolean {
        return false
    }

    override fun getConfig(): ToolsConfig? {
        return null
    }

    override fun saveConfig(config: ToolsConfig) {
    }

    override fun saveHomePageToolConfig(config: HomePageToolsConfig) {

    }

    /**
     * onSuccess is never invoked.
     */
    override fun reportEvent(eventType: Int, onSuccess: (() -> Unit)?) {

    }

    override fun invalidateExploreConfigSnapshot() {
    }

}
