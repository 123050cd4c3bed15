// Stand-in for the pipo security SDK's user config (com.bytedance.pipo.sec), which no registry
// serves: the app id, region code and dynamic-key flag the IAP init hands to PipoProtect.
package com.bytedance.pipo.sec

import android.content.Context

class UserConfig private constructor(val context: Context, val appId: String, val region: Int, val enableDynamicKey: Boolean) {
    class Builder(private val context: Context, private val appId: String) {
        private var region = 0
        private var enableDynamicKey = false

        fun setRegion(region: Int) = apply { this.region = region }
        fun setEnableDynamicKey(enable: Boolean) = apply { enableDynamicKey = enable }
        fun build() = UserConfig(context, appId, region, enableDynamicKey)
    }
}
