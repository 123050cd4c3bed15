package com.net.rpc.api.service

import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.ei_spark.proto.PB_EI_SPARK
import com.welsato.h.service.proto.Pb_I_Service

/** The spark requests of the RPC facade. */
class SparkRpcApi private constructor() {

    fun userSparkRecords(req: PB_EI_SPARK.UserSparkRecordsReq, callback: RpcCallback<PB_EI_SPARK.UserSparkRecordsResp>) {
        Pb_I_Service.userSparkRecordsAsync(req, callback)
    }

    companion object {
        private val instance = SparkRpcApi()

        @JvmStatic
        fun getInstance(): SparkRpcApi = instance
    }
}
