/*
 * Last step of the report chain, which applies the fetched tools config. On a successful baseResp,
 * it gives the whole response to BizSetting, saves the config through the service with
 * updateRuntime true, and then runs onComplete.
 */
package com.pribelor.business.explore

import api.response.ResponseChecker
import com.bytedance.rpc.RpcException
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.GetToolsConfigResp
import com.ss.android.infrastructure.settings.bizsetting.BizSetting
import logging.Logger
import com.bytedance.rpc.callback.RpcCallback

class UpdateConfigCallback constructor(
    private val onComplete: (() -> Unit)?,
    private val service: ExploreService
) : RpcCallback<GetToolsConfigResp> {
    override fun onSuccess(response: GetToolsConfigResp?) {
        val getToolsConfigResp = response
        if (ResponseChecker.isSuccess(getToolsConfigResp?.baseResp)) {
            BizSetting.hideCalculatorEntry(getToolsConfigResp)
            // If the response has no toolsConfig, nothing is saved but onComplete still runs.
            getToolsConfigResp?.toolsConfig?.also {
                Logger.d(
                    "ExploreService",
                    "update after report - onSuccess, isShowToolTab = " + it.isShowToolTab + ", pop show = " + it.popUpConfig?.isShow
                )
                // Passing true replaces the runtime snapshot, and observers are notified if the
                // tool tab is shown.
                service.saveConfig(it, true)
            }
            onComplete?.invoke()
        } else {
            // On a business error only the code is logged, and onComplete is skipped.
            Logger.d(
                "ExploreService",
                "update after report - onSuccess, error = " + getToolsConfigResp?.baseResp?.error?.code
            )
        }
    }

    /**
     * Transport failures are only logged, and onComplete is not called.
     */
    override fun onError(rpcException: RpcException) {
        Logger.d(
            "ExploreService",
            "update after report - onFailure, error = " + rpcException.code
        )
    }
}
