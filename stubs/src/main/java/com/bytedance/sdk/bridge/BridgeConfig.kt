// Stand-in for the JS-bridge SDK (no registry serves it): the bridge's app-wide settings.
package com.bytedance.sdk.bridge

import android.app.Application

class BridgeConfig private constructor(val application: Application?, val isDebug: Boolean, val ignoreNameSpace: Boolean) {
    class Builder {
        private var application: Application? = null
        private var debug = false
        private var ignoreNameSpace = true

        fun setApplication(application: Application?) = apply { this.application = application }
        fun isDebug(debug: Boolean) = apply { this.debug = debug }
        fun setIgnoreNameSpace(ignore: Boolean) = apply { ignoreNameSpace = ignore }
        fun build() = BridgeConfig(application, debug, ignoreNameSpace)
    }
}
