/*
 * Second step of ExploreService.reportEvent. Once the reading event is reported, it requests fresh
 * tools config and passes the caller's onSuccess and the service on to UpdateConfigCallback.
 */
package com.pribelor.business.explore

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.GetToolsConfigReq
import com.welsato.h.ei_reading.proto.PB_EI_READING.ReportReadingEventResp
import com.welsato.h.service.proto.Pb_I_Service
import logging.Logger
import com.bytedance.rpc.callback.RpcCallback

class ReportEventCallback constructor(
    private val onSuccess: (() -> Unit)?,
    private val service: ExploreService
) : RpcCallback<ReportReadingEventResp> {
    /**
     * The response is not inspected, so every delivered success starts the fetch.
     */
    override fun onSuccess(response: ReportReadingEventResp?) {
        val getToolsConfigReq = GetToolsConfigReq()
        Pb_I_Service.getToolsConfigAsync(
            getToolsConfigReq, UpdateConfigCallback(
                onSuccess,
                service
            )
        )
    }

    /**
     * On error no config is fetched and the caller's onSuccess never runs.
     */
    override fun onError(rpcException: RpcException) {
        Logger.d("ExploreService", "report error = " + rpcException.code)
    }
}
