/*
 * Receives the launch RPC outcome and only logs it. Any reply that is not a success is turned into
 * an RpcException and sent down the same path as transport failures.
 */
package com.ss.android.business.main

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_launch.proto.PB_EI_Launch.EILaunchResp
import com.bytedance.rpc.callback.RpcCallback
import logging.Logger
import api.response.ResponseChecker

internal class LaunchResponseCallback : RpcCallback<EILaunchResp> {
    override fun onSuccess(t: EILaunchResp?) {
        // A null response or a null baseResp gives false, so that reply is handled as a failure.
        val isSuccess = t?.baseResp?.let {
            ResponseChecker.isSuccess(it)
        } ?: false
        if (isSuccess) {
            Logger.i("MainActivity", "handleLaunchRequest.onSuccess")
        } else {
            val error = t?.baseResp?.error
            // With no error or message, message.toString() gives the text "null", and that text
            // becomes the exception message.
            val message = error?.eMessage
            onFailure(
                RpcException.from(Throwable(message.toString())).build(),
            )
        }
    }

    override fun onFailure(error: RpcException) {
        Logger.e("MainActivity", "handleLaunchRequest.onFailure", error)
    }
}
