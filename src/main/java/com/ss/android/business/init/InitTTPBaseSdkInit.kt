package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.ss.android.service.sandbox.SandboxServiceProxy

/**
 * Start-up task init_ttp_base_sdk_init of the task table: starts the sandbox SDK through its service.
 */
class InitTTPBaseSdkInit : ForegroundInitTask() {
    override fun run() {
        SandboxServiceProxy.instance.initSandboxSDK()
    }
}
