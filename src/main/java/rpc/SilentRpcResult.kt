/*
 * An RPC callback that only logs the outcome, naming the expected result class. It otherwise drops
 * both the result and the error.
 */
package rpc

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import logging.Logger

internal class SilentRpcResult<T>(private val clazz: Class<T>) : RpcCallback<T> {

    override fun onSuccess(result: T) {
        Logger.i(TAG, "onSuccess: ${clazz.name}")
    }

    override fun onFailure(error: RpcException) {
        Logger.e(TAG, "onFailure: ${clazz.name}")
    }

    companion object {
        private const val TAG = "SilentRPCResult"
    }
}
