/*
 * Builds the sandbox SDK configuration from remote settings, cached region data and device info,
 * registers two logging observers, starts the SDK and then registers a settings listener. Most
 * settings are passed as lambdas inside SandboxSettingsModel, so the SDK reads them when it
 * invokes them rather than at build time. In initSandbox, both observers are added before
 * SandboxManager.initSandbox is called, and the settings listener is registered only after it.
 */
package com.pribelor.common.sandbox.init

import com.bytedance.privacy.basics.ISdkInitObserver
import com.bytedance.privacy.basics.IUserIdGetter
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.api.active.IActiveObserver
import com.bytedance.privacy.sandbox.api.config.SandboxBlockConfig
import com.bytedance.privacy.sandbox.api.config.SandboxChannelSwitchConfig
import com.bytedance.privacy.sandbox.api.config.SandboxConfig
import com.bytedance.privacy.sandbox.api.config.SandboxModel
import com.bytedance.privacy.sandbox.api.config.SandboxSettingsModel
import com.pribelor.commonbusiness.storeregion.CrashReporter
import com.pribelor.commonbusiness.storeregion.EventReporter
import com.pribelor.commonbusiness.storeregion.LogInjector
import com.pribelor.commonbusiness.storeregion.StoreRegionSettingsCache
import com.jalnemex.core.config.AgConfig
import com.jalnemex.core.config.BootConfig
import com.jalnemex.core.config.NetConfig
import com.jalnemex.core.config.defaultThirdPartyConfig
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import app.debug2.DebugServiceProxy
import com.ss.android.common.utility.context.BaseAppContext
import deviceprofile.DeviceProfileServiceProxy
import logging.Logger
import app.settings.SettingsManager

object SandboxSdkInit {
    const val DEFAULT_ZERO = 0

    fun initSandbox() {
        // Read once here: the first SandboxSettingsModel lambda takes sandboxEnable from this
        // captured object, whereas the other lambdas call SettingManagerDelegator again on every
        // invocation.
        val ttpSdkConfigSettings = SettingManagerDelegator.ttpSdkConfigSettings()
        val settingsText = "regionEnable: ${ttpSdkConfigSettings.regionEnable}, dispatchEnable: ${ttpSdkConfigSettings.dispatchEnable}, agBlockEnable: ${ttpSdkConfigSettings.agBlockEnable}, webHookEnable: ${ttpSdkConfigSettings.webHookEnable}, sandboxEnable: ${ttpSdkConfigSettings.sandboxEnable}"
        Logger.logger.d(
            "Region_LOG-Dispatch_LOG-Sandbox_LOG-",
            "SandboxSdkInit_init:ttpSdkConfigSettings:$settingsText, sandboxNetworkEnable=${SettingManagerDelegator.sandboxNetworkConfig().enabled}"
        )
        val sandboxConfig = SandboxConfig.Builder()
            .setAppId(3901)
            .setChannel(BaseApplication.instance.appContext.channel)
            .setOutBuild(DebugServiceProxy.instance.ttpMockOutBuild || ChannelUtils.isProductionChannel(
                BaseApplication.appContext
            ))
            .setApplication(BaseApplication.instance)
            .setLogInject(LogInjector())
            .setSlardarInject(CrashReporter())
            .setReportInject(EventReporter())
            .setDeviceId { BaseAppContext.getDeviceId() }
            .setUserIdGetter(object : IUserIdGetter {
                override fun getUserId(): String {
                    return AppLog.getUserId()
                }
            })
            .setSandboxSettingsModel(SandboxSettingsModel(
                {
                    ttpSdkConfigSettings.sandboxEnable
                },
                {
                    // The three per-channel switches come from separate settings and are combined
                    // into one SandboxChannelSwitchConfig.
                    val network = SettingManagerDelegator.sandboxNetworkConfig().enabled
                    val systemApi = SettingManagerDelegator.sandboxSystemApiConfig().enabled
                    val thirdPartyApi = SettingManagerDelegator.sandboxThirdPartyApiConfig().enabled
                    SandboxChannelSwitchConfig(
                        sandboxSystemApiEnable = systemApi,
                        sandboxNetworkEnable = network,
                        sandboxThirdPartySdkEnable = thirdPartyApi
                    )
                },
                {
                    // The four fields are passed positionally, so their order must match the order
                    // of SandboxBlockConfig's constructor parameters.
                    val hardBlockConfig = SettingManagerDelegator.sandboxHardBlockConfig()
                    SandboxBlockConfig(
                        hardBlockConfig.first,
                        hardBlockConfig.second,
                        hardBlockConfig.third,
                        hardBlockConfig.fourth
                    )
                },
                {
                    // With no cached model a fresh SandboxModel is used. The null-bootConfig check
                    // below then applies in both cases, so the SDK never receives a model without
                    // a boot config.
                    val sandboxModel = StoreRegionSettingsCache.sandboxModel ?: SandboxModel()
                    // 没有缓存的 BootConfig 时使用默认配置
                    if (sandboxModel.networkModel.bootConfig == null) {
                        // Default: an AgConfig of two default NetConfig instances and an empty
                        // list, paired with defaultThirdPartyConfig.
                        sandboxModel.networkModel.bootConfig = BootConfig(
                            AgConfig(
                                NetConfig(),
                                NetConfig(),
                                emptyList()
                            ),
                            defaultThirdPartyConfig
                        )
                    }
                    // Labelled return, needed to return from this lambda rather than from
                    // initSandbox.
                    return@SandboxSettingsModel sandboxModel
                }
            ))
            // 设备评分不低于 8.6 时立即更新 schema
            .setUpdateSchemaImmediately(
                (DeviceProfileServiceProxy.getDeviceScoreFromSp() ?: 0.0f) >= 8.6f
            )
            .build()
        // Both observers only log; they do not change any state here.
        SandboxManager.addInitObserver(object : ISdkInitObserver {
            override fun onInitialized() {
                Logger.logger.i("Region_LOG-Dispatch_LOG-Sandbox_LOG-", "SandboxSdkInit_init addInitObserver onInitialized")
            }
        })
        SandboxManager.addActiveObserver(object : IActiveObserver {
            override fun onActive(
                isActivated: Boolean,
                code: Int
            ) {
                Logger.logger.i(
                    "Region_LOG-Dispatch_LOG-Sandbox_LOG-", "SandboxSdkInit_init addActiveObserver onActive_isActivated = $isActivated"
                )
            }
        })
        SandboxManager.initSandbox(sandboxConfig)
        // The listener is added as a key mapped to true in SettingsManager.listeners, after the
        // SDK has been started.
        SettingsManager.listeners[SandboxSettingsListener()] = true
    }
}
