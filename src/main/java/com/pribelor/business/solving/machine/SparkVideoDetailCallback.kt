package com.pribelor.business.solving.machine

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.common.utility.extension.updateValue
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO
import api.response.ResponseChecker

/** The spark video section is enabled once the server answers the details of the matched videos. */
internal class SparkVideoDetailCallback(
    private val model: MachineSolvingViewModel
) : RpcCallback<PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp> {

    override fun onSuccess(t: PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp?) {
        model.sparkVideoEnabledLiveData.updateValue(ResponseChecker.isSuccess(t?.baseResp) && model.sparkVideos.isNotEmpty())
    }

    override fun onFailure(error: RpcException) {
        model.sparkVideoEnabledLiveData.updateValue(false)
    }
}
