// Stand-in for the JS-bridge SDK (no registry serves it): the app and device the bridge's auth
// requests name (no auth server here: nothing sends them).
package com.bytedance.sdk.bridge

class BridgeLazyConfig private constructor(val aid: Int, val appVersion: String?, val deviceId: String?, val newAuthRequestEnable: Boolean) {
    class Builder {
        private var aid = 0
        private var appVersion: String? = null
        private var deviceId: String? = null
        private var newAuthRequestEnable = false

        fun aid(aid: Int) = apply { this.aid = aid }
        fun appVersion(version: String?) = apply { appVersion = version }
        fun deviceId(id: String?) = apply { deviceId = id }
        fun newAuthRequestEnable(enable: Boolean) = apply { newAuthRequestEnable = enable }
        fun build() = BridgeLazyConfig(aid, appVersion, deviceId, newAuthRequestEnable)
    }
}
