package env

import network.DefaultNetworkListener

/**
 * The app's identity and network facts handed to the IAP service: app id, bundle and app
 * names, version, channel, whether it is the overseas build, and where the current region and
 * network state are read.
 */
class EnvConfig {
    var appId = 0
        private set
    var bid: String? = null
        private set
    var aid = ""
        private set
    var appName = ""
        private set
    var versionName = 0
        private set
    var channel = ""
        private set
    var isOversea = false
        private set
    var currentRegionInfoProvider: DefaultNetworkListener? = null
        private set
    var networkInfoProvider: DefaultNetworkListener? = null
        private set

    fun setAppId(appId: Int) = apply { this.appId = appId }
    fun setBid(bid: String?) = apply { this.bid = bid }
    fun setAid(aid: String) = apply { this.aid = aid }
    fun setAppName(appName: String) = apply { this.appName = appName }
    fun setVersionName(versionName: Int) = apply { this.versionName = versionName }
    fun setChannel(channel: String) = apply { this.channel = channel }
    fun setIsOversea(isOversea: Boolean) = apply { this.isOversea = isOversea }
    fun setCurrentRegionInfoProvider(provider: DefaultNetworkListener) = apply { currentRegionInfoProvider = provider }
    fun setNetworkInfoProvider(provider: DefaultNetworkListener) = apply { networkInfoProvider = provider }
}
