package com.bytedance.privacy.sandbox.channel.app2app

import com.bytedance.privacy.sandbox.api.channel.app2app.App2AppModel
import com.bytedance.privacy.sandbox.api.channel.app2app.IApp2AppManager
import com.bytedance.privacy.sandbox.api.config.SandboxConfig
import com.bytedance.ixnevik.app2app.AbTestSetting

@Suppress("LocalVariableName")
class App2AppManager: IApp2AppManager {

    private val TAG = "Sandbox_LOG-App2AppManager"

    private var app2AppModel:App2AppModel? = null

    private var app2AppMonitor:App2AppMonitor? = null

    private var config:SandboxConfig? = null

    /**
     * Config is stored before the switch check because isInitEnable reads it. When the switch is
     * off, no model or monitor is set up.
     */
    override fun init(config: SandboxConfig) {
        this.config = config
        if (!isInitEnable()){
            config.log.e(TAG, "App2AppManager not init, isInitEnable = ${isInitEnable()}")
            return
        }
        config.log.d(TAG, "App2AppManager has initialized")
        with(config){
            app2AppModel = sandboxSettingsModel.sandboxModelConfig().app2AppModel
            AbTestSetting.state
            val context = application!!.applicationContext
            val packageName = application!!.packageName
            // The monitor is created only when the settings model exists and enables monitoring.
            app2AppModel?.let {app2AppModel ->
                if (app2AppModel.enableMonitor) {
                    app2AppMonitor = App2AppMonitor()
                    app2AppMonitor?.init(app2AppModel)
                }
            }
        }
    }

    override fun get() {
        TODO("Not yet implemented")
    }

    override fun isInitEnable(): Boolean {
        // Missing settings at any level count as disabled.
        return config?.sandboxSettingsModel?.sandboxChannelSwitchConfig?.invoke()?.sandboxAppAppEnable ?: false
    }
}
