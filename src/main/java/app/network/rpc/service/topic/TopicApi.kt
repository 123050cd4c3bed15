package app.network.rpc.service.topic

import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.ei_topic.proto.PB_EI_Topic
import com.welsato.h.service.proto.Pb_I_Service

/** The topic service's interest calls, sent through the RPC facade. */
class TopicApi private constructor() {
    companion object {
        private val topicApi by lazy { TopicApi() }

        @JvmStatic
        fun getInstance(): TopicApi = topicApi
    }

    /** The interests the user picked before. */
    fun getUserInterestList(req: PB_EI_Topic.GetUserInterestListReq, callback: RpcCallback<PB_EI_Topic.GetUserInterestListResp>) =
        Pb_I_Service.getUserInterestListAsync(req, callback)

    /** Saves the user's picked interests. */
    fun updateUserInterest(req: PB_EI_Topic.UpdateUserInterestReq, callback: RpcCallback<PB_EI_Topic.UpdateUserInterestResp>) =
        Pb_I_Service.updateUserInterestAsync(req, callback)
}
