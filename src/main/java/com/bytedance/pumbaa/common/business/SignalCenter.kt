package com.bytedance.pumbaa.common.business

import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy

/**
 * The common signals that privacy events carry: app version and version code from the app info,
 * the others from the host's getters. A signal not known (or asked before init) reads "pns-null".
 */
object SignalCenter {
    private var appInfo: AppInfo? = null
    private var proxy: CommonProxy? = null

    fun init(appInfo: AppInfo, proxy: CommonProxy?) {
        this.appInfo = appInfo
        this.proxy = proxy
    }

    fun getSignalValue(key: String): String {
        val value = runCatching {
            when (key) {
                "ixnevik_app_version" -> appInfo?.appVersion
                "ixnevik_version_code" -> appInfo?.appVersionCode?.toString()
                "nxet_info" -> proxy?.nxetinfoGetter?.invoke()
                "device_id" -> proxy?.deviceIdGetter?.invoke()
                "user_id" -> proxy?.userIdGetter?.invoke()
                "user_region" -> proxy?.userRegionGetter?.invoke()
                "current_region" -> proxy?.currentRegionGetter?.invoke()
                "region_source" -> proxy?.regionSourceGetter?.invoke()
                else -> null
            }
        }.getOrNull()
        return value ?: "pns-null"
    }
}
