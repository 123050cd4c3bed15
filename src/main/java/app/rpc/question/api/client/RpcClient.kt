package app.rpc.question.api.client

import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service

/** The history list's question calls, through the RPC facade; each callback gets the response. */
@Suppress("UNCHECKED_CAST")
class RpcClient private constructor() {

    fun scanQuestionsV2(req: PB_QUESTION.ScanQuestionsV2Req, callback: RpcCallback<in PB_QUESTION.ScanQuestionsV2Resp>) =
        Pb_I_Service.scanQuestionV2Async(req, callback as RpcCallback<PB_QUESTION.ScanQuestionsV2Resp>)

    fun removeQuestion(req: PB_QUESTION.RemoveQuestionReq, callback: RpcCallback<in PB_QUESTION.RemoveQuestionResp>) =
        Pb_I_Service.removeQuestionAsync(req, callback as RpcCallback<PB_QUESTION.RemoveQuestionResp>)

    fun removeSolution(req: PB_QUESTION.RemoveSolutionReq, callback: RpcCallback<in PB_QUESTION.RemoveSolutionResp>) =
        Pb_I_Service.removeSolutionAsync(req, callback as RpcCallback<PB_QUESTION.RemoveSolutionResp>)

    fun plusSpeedUpSubmitCrowd(req: PB_QUESTION.PlusSpeedUpSubmitCrowdReq, callback: RpcCallback<in PB_QUESTION.PlusSpeedUpSubmitCrowdResp>) =
        Pb_I_Service.plusSpeedUpSubmitCrowdAsync(req, callback as RpcCallback<PB_QUESTION.PlusSpeedUpSubmitCrowdResp>)

    companion object {
        private val instance = RpcClient()

        fun getInstance() = instance
    }
}
