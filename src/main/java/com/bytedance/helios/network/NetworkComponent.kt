package com.bytedance.helios.network

import app.config3.NetworkConfig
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
}
