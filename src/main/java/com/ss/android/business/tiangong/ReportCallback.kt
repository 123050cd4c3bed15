/*
 * Turns a report-event RPC into a simple completion hook. Whichever way the call ends, it logs the
 * outcome and then runs the optional callback.
 */
package com.ss.android.business.tiangong

import com.bytedance.rpc.RpcException
import com.welsato.h.bmw.proto.PB_Bmw
import logging.Logger
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback

class ReportCallback(private val callback: Runnable?) : RpcCallback<PB_Bmw.ReportEventResp> {

    override fun onError(error: RpcException) {
        Logger.debug("tiangong", "exception in rpc $error")
        callback?.run()
    }

    override fun onSuccess(response: PB_Bmw.ReportEventResp?) {
        val resp = response as PB_Bmw.ReportEventResp?
        Logger.debug("tiangong", "markVisible result ${resp?.baseResp?.let { ResponseChecker.isSuccess(it) } == true}")
        callback?.run()
    }
}
