/*
 * Once a device id is reported, this sends an RPC post with an empty parameter map, unless the
 * local check flag is already set. The callback sets that flag to true on success and false on
 * failure, so a failed check is tried again on a later device-id event.
 */
package com.ss.android.business.init

import com.bytedance.rpc.RpcException
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import lib.app.base.data.LocalSettings
import logging.Logger
import lib.core.rpc.RpcServiceCreator
import lib.core.rpc.api.CommonRpcApi
import com.bytedance.rpc.callback.RpcCallback

class DevEnvCheckRequester : AppLogDeviceInfoHelper.OnDeviceIdListener {
    override fun onDeviceIdLoaded(deviceId: String) {
        if (!LocalSettings.isDevEnvChecked) {
            val param: HashMap<String, Any> = hashMapOf()
            val callback = DevEnvCheckCallback()
            RpcServiceCreator.create(CommonRpcApi::class.java)
                .post(INVOKE_URL, param, callback)
        }
    }

    class DevEnvCheckCallback : RpcCallback {
        override fun onFailure(error: RpcException) {
            Logger.d("InitInnerCheckTask", "onFailure, error: $error ")
            LocalSettings.isDevEnvChecked = false
        }

        override fun onSuccess(result: Any?) {
            // The cast throws if the result is null or not a map, so such a response never reaches
            // the line that sets the flag.
            result as Map<*, *>

            Logger.d("InitInnerCheckTask", "onSuccess")
            LocalSettings.isDevEnvChecked = true
        }
    }

    companion object {
        private const val INVOKE_URL = "https://cloudapi.service.example/faas/services/SERVICE_ID/invoke/checkDevEnv"
    }
}
