package com.bytedance.helios.network

import app.config3.HeliosSettings
import app.config3.NetworkConfig
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.base.InitCallback
import com.ss.android.common.utility.utils.ChannelUtils

/** The helios network component: the network settings in force, none until the host sets them. */
object NetworkComponent {

    class Settings(val networkConfig: NetworkConfig = NetworkConfig())

    @JvmStatic
    @Volatile
    var settings: Settings? = null

    /** A local test build: network data is kept as it is, for a reader. */
    @JvmStatic
    fun isOffLineEnv(): Boolean = ChannelUtils.localTest

    /**
     * Starts the component for the privacy network service: the network section of the helios
     * settings that readyCallback gives is put in force (the defaults without one), then callback
     * is told.
     */
    @JvmStatic
    fun init(appInfo: AppInfo, proxy: CommonProxy, readyCallback: (() -> HeliosSettings)?, callback: InitCallback?) {
        settings = Settings(readyCallback?.invoke()?.netConfig ?: NetworkConfig())
        callback?.onInitialized()
    }
}
