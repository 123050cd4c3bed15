package com.ss.android.business.init

import app.startup.ForegroundInitTask
import com.ss.android.business.sdk.rpc.RpcHelper
import com.ss.android.common.utility.context.BaseApplication

/**
 * Start-up task init_rpc_task of the task table: sets up the RPC client.
 */
class InitRpcTask : ForegroundInitTask() {
    override fun run() {
        RpcHelper.init(BaseApplication.getInstance())
    }
}
