package com.ss.android.business.init

import android.content.Context
import app.debug2.DebugServiceProxy
import app.settings.SettingsManager
import app.startup.ForegroundInitTask
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.config.DispatchConfig
import com.bytedance.privacy.region.RegionManager
import com.pribelor.commonbusiness.storeregion.DispatchStateObserver
import com.pribelor.commonbusiness.storeregion.EventReporter
import com.pribelor.commonbusiness.storeregion.LogInjector
import com.pribelor.commonbusiness.storeregion.RegionObserver
import com.pribelor.commonbusiness.storeregion.RemindDialog
import com.pribelor.commonbusiness.storeregion.StoreRegionSettingsCache
import com.pribelor.commonbusiness.storeregion.StoreRegionSettingsHelper
import com.pribelor.commonbusiness.storeregion.ixnevik.IxnevikSdkInit
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.sandbox.SandboxServiceProxy

/**
 * Start-up task init_ttp_base_sdk_init of the task table: the TTP base SDKs. The settings helper
 * fills the dispatch, domain and sandbox models from the stored (or built-in) config and follows
 * later settings; region and dispatch start when their switches are on, with the observers that
 * report the store region; then the sandbox SDK through its service.
 */
class InitTTPBaseSdkInit : ForegroundInitTask() {
    override fun run() {
        val context = BaseApplication.getAppContext()
        StoreRegionSettingsCache.prefs = context.getSharedPreferences("ttp_sdk_settings", Context.MODE_PRIVATE)
        SettingsManager.listeners[StoreRegionSettingsHelper().also { it.onSettingsChanged(null) }] = false
        val switches = SettingManagerDelegator.ttpSdkConfigSettings()
        if (switches.regionEnable) RegionManager.addRegionObserver(RegionObserver())
        if (switches.dispatchEnable) {
            DispatchManager.addDispatchStateObserver(DispatchStateObserver())
            val outBuild = DebugServiceProxy.instance.ttpMockOutBuild || ChannelUtils.isProductionChannel(context)
            DispatchManager.initDispatch(
                DispatchConfig(LogInjector(), EventReporter(), outBuild, StoreRegionSettingsCache.domainModel, RemindDialog())
            )
        }
        SandboxServiceProxy.instance.initSandboxSDK()
        // The privacy SDK: its network monitor first, then the privacy services it starts.
        IxnevikSdkInit.preInit(BaseApplication.getInstance())
        IxnevikSdkInit.init()
    }
}
