package lib.app.business.solving.config

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import logging.Logger

/** The solving card config on the server: [getSolvingCardConfig] asks the server for it. */
object SolvingConfigManager {
    fun getSolvingCardConfig() {
        Pb_I_Service.getSolvingCardConfigAsync(
            PB_QUESTION.GetSolvingCardConfigReq(),
            object : RpcCallback<PB_QUESTION.GetSolvingCardConfigResp> {
                override fun onSuccess(resp: PB_QUESTION.GetSolvingCardConfigResp?) {
                    Logger.d("SolvingConfigManager", "getSolvingCardConfig: ${resp?.baseResp?.error?.code}")
                }

                override fun onFailure(error: RpcException?) {
                    Logger.w("SolvingConfigManager", "getSolvingCardConfig failed: $error")
                }
            }
        )
    }
}
