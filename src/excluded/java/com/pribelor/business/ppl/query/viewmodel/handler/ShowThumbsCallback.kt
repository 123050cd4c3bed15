/*
 * Receives the popup-eligibility RPC result for RemainDialogHandler and writes the handler's
 * canShowPopup flag. Failures are only logged.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_rate.proto.PB_EI_RATE
import logging.Logger
import response.isSuccess
import com.bytedance.rpc.callback.RpcCallback

class ShowThumbsCallback(
    val handler: RemainDialogHandler
) : RpcCallback {
    override fun onSuccess(t: Any?) {
        val resp = t as PB_EI_RATE.ShowThumbsPopupResp?
        if (isSuccess(resp?.baseResp)) {
            // A success response whose canShow is not true sets the flag false. Failed responses
            // and errors leave the flag unchanged.
            handler.canShowPopup = resp?.canShow == true
        } else {
            Logger.e(
                "RemainDialogHandler",
                "fetchNeedRemainDialogShow error: ${resp?.baseResp?.error?.code}"
            )
        }
    }

    override fun onError(error: RpcException) {
        Logger.e("RemainDialogHandler", "fetchNeedRemainDialogShow error: ${error.message}")
    }
}
