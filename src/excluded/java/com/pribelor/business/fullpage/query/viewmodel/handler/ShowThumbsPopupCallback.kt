/*
 * Receives the popup-check response and writes its canShow value into the owning
 * RemainDialogHandler's feedbackCheckEnabled.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_rate.proto.PB_EI_RATE
import logging.Logger
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback

class ShowThumbsPopupCallback(private val owner: RemainDialogHandler) :
    RpcCallback<PB_EI_RATE.ShowThumbsPopupReq, PB_EI_RATE.ShowThumbsPopupResp> {
    override fun onSuccess(showThumbsPopupResp: PB_EI_RATE.ShowThumbsPopupResp?) {
        // A response that fails the check only logs its error code and leaves the flag unchanged;
        // a missing canShow sets the flag to false.
        if (ResponseChecker.isSuccess(showThumbsPopupResp?.baseResp).not()) {
            Logger.instance.e(
                "RemainDialogHandler",
                "fetchNeedRemainDialogShow error: ${showThumbsPopupResp?.baseResp?.error?.code}"
            )
            return
        }
        owner.feedbackCheckEnabled = showThumbsPopupResp?.canShow ?: false
    }

    /**
     * Transport errors are only logged, and the flag keeps its previous value.
     */
    override fun onError(error: RpcException) {
        Logger.instance.e("RemainDialogHandler", "fetchNeedRemainDialogShow error: ${error.message}")
    }
}
