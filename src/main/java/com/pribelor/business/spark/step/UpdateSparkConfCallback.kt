package com.pribelor.business.spark.step

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.pribelor.business.spark.SparkConfigManager
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.UpdateUserSparkConfResp
import logging.Logger
import network.isSuccess

/** The user's chosen role and scene were sent: once stored, the spark config is fetched again. */
class UpdateSparkConfCallback : RpcCallback<UpdateUserSparkConfResp> {
    override fun onSuccess(response: UpdateUserSparkConfResp?) {
        if (response?.baseResp?.isSuccess() == true) {
            SparkConfigManager.refresh(true)
        }
    }

    override fun onFailure(error: RpcException?) {
        Logger.w("UpdateSparkConfCallback", "update spark conf failed", error)
    }
}
