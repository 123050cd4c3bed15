// Stand-in for the JS-bridge SDK (no registry serves it): the web view client plugins the app adds
// and the switch that turns them on.
package com.bytedance.sdk.bridge.js.plugin

object JSBridgePluginManager {
    @JvmStatic
    var pluginEnable = false
        private set

    @JvmStatic
    val jsWebViewClientPlugins: MutableList<Any> = ArrayList()

    @JvmStatic
    fun setPluginEnable(enable: Boolean) {
        pluginEnable = enable
    }
}
