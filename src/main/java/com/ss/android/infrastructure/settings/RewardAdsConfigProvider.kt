/*
 * Keeps the reward ads config in a state flow that is seeded from the preferences cache.
 * fetchRewardAdsConfig runs the tools-config request on the caller's thread, and
 * saveRewardAdsConfig writes each accepted value to both the flow and the cache.
 * getRewardAdsConfig falls back from the flow to the cache, and then to an enabled default.
 */
package com.ss.android.infrastructure.settings

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.GetToolsConfigReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import logging.AppLogger
import netutil.isSuccess

object RewardAdsConfigProvider {
    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private val configMutex = Mutex()
    /**
     * Seeded once, when the object initializes, so it starts as null only when the cache is empty
     * or holds unparseable JSON.
     */
    val configFlow: MutableStateFlow<RewardAdsConfig?> = MutableStateFlow(
        RewardAdsConfigStore.readCachedConfig()
    )

    fun fetchRewardAdsConfig() {
        // Exceptions thrown by the request are caught here and only logged in onFailure.
        runCatching {
            Pb_I_Service.getToolsConfigSync(GetToolsConfigReq())
        }
            .onSuccess { getToolsConfigResp ->
                if (true == getToolsConfigResp.baseResp?.isSuccess()) {
                    // Only a successful response that carries a rewardAdsConfig replaces the
                    // stored value. A missing config or a failed baseResp leaves the flow and the
                    // cache unchanged.
                    getToolsConfigResp.rewardAdsConfig?.also {
                        saveRewardAdsConfig(RewardAdsConfig(it.switch_))
                    } ?: run {
                        AppLogger.d(
                            "RewardAdsConfigProvider",
                            "request reward ads config empty, keep cached config"
                        )
                    }
                } else {
                    AppLogger.d(
                        "RewardAdsConfigProvider",
                        "request reward ads config failed, error=${getToolsConfigResp.baseResp?.error?.code}"
                    )
                }
            }
            .onFailure { throwable ->
                AppLogger.e("RewardAdsConfigProvider", "request reward ads config error", throwable)
            }
    }

    fun saveRewardAdsConfig(config: RewardAdsConfig) {
        // The flow is set first, then the cache gets the JSON form that readCachedConfig parses
        // back.
        configFlow.value = config
        RewardAdsConfigStore.rewardAdsConfigCache = GsonUtils.toJson(config)
    }

    /**
     * Example: the flow is null and the cache string is empty, so the result is
     * RewardAdsConfig(true). The cache is read only when the flow value is null.
     */
    fun getRewardAdsConfig(): RewardAdsConfig = configFlow.value
        ?: RewardAdsConfigStore.readCachedConfig()
        ?: RewardAdsConfig(true) // 默认开启

}
