package report

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventReq
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventResp
import com.welsato.h.service.proto.Pb_I_Service
import network.isSuccess

/** Reports a question as wrong (question event 1, as the chat's report) and tells whether the server took it. */
object QuestionReporter {
    fun reportQuestion(questionID: Long, callback: (Boolean) -> Unit) {
        val req = ReportQuestionEventReq()
        req.questionID = questionID
        req.eventType = 1
        Pb_I_Service.reportQuestionEventAsync(req, object : RpcCallback<ReportQuestionEventResp?> {
            override fun onSuccess(response: ReportQuestionEventResp?) = callback(response?.baseResp.isSuccess())

            override fun onFailure(error: RpcException) = callback(false)
        })
    }
}
