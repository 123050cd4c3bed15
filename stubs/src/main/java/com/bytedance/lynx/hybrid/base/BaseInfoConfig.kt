// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package com.bytedance.lynx.hybrid.base

/** The app's global props for every container (region, app id, version, device id, any others put). */
class BaseInfoConfig(
    region: String,
    appId: String,
    appVersion: String,
    deviceId: String,
    private val debug: Boolean
) : HashMap<String, Any>() {
    init {
        put("region", region)
        put("appId", appId)
        put("appVersion", appVersion)
        put("deviceId", deviceId)
    }

    fun isDebug(): Boolean = debug
}
