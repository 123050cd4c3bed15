package app.gauth.ai.core

import androidx.lifecycle.MutableLiveData
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.ei_topic.proto.PB_EI_Topic
import com.welsato.h.service.proto.Pb_I_Service
import logging.AppLogger
import netutil.isSuccess

/**
 * Holds the last Gauth AI config the server sent. Until one arrives the feature reads as off,
 * with no questions left.
 */
class GauthAIManager {
    companion object {
        val instance: GauthAIManager by lazy { GauthAIManager() }
    }

    @Volatile
    private var config: PB_EI_Topic.GetGauthAIConfigResp? = null

    fun isEnabled(): Boolean = config?.visible == true

    fun getQuota(): Int = config?.leftQuestionCounts ?: 0

    /** The questions left, posted each time a config arrives. */
    val quotaLiveData = MutableLiveData<Int>()

    /** Whether the server lets the user ask now. */
    fun canAsk(): Boolean = config?.askAble == true

    /** Gauth AI's pages are dark (their theme mode is DARK); the config carries no style switch. */
    fun isDarkMode(): Boolean = true

    /** The interests the config offers to pick from, null before a config arrives. */
    fun getInterestConfig(): PB_EI_Topic.InterestConfig? = config?.interestConfig

    /** Fetches the config again; a failed fetch keeps the last one. */
    fun refresh() {
        Pb_I_Service.getGauthAIConfigAsync(PB_EI_Topic.GetGauthAIConfigReq(), object : RpcCallback<PB_EI_Topic.GetGauthAIConfigResp> {
            override fun onSuccess(resp: PB_EI_Topic.GetGauthAIConfigResp?) {
                if (resp?.baseResp?.isSuccess() == true) {
                    config = resp
                    quotaLiveData.postValue(resp.leftQuestionCounts)
                }
            }

            override fun onError(error: RpcException) {
                AppLogger.e("GauthAIManager", "config failed", error)
            }
        })
    }
}
