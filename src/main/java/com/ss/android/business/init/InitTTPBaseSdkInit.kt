package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.pribelor.commonbusiness.storeregion.ixnevik.IxnevikSdkInit
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.sandbox.SandboxServiceProxy

/**
 * Start-up task init_ttp_base_sdk_init of the task table: starts the sandbox SDK through its service.
 */
class InitTTPBaseSdkInit : ForegroundInitTask() {
    override fun run() {
        SandboxServiceProxy.instance.initSandboxSDK()
        // The privacy SDK: its network monitor first, then the privacy services it starts.
        IxnevikSdkInit.preInit(BaseApplication.getInstance())
        IxnevikSdkInit.init()
    }
}
