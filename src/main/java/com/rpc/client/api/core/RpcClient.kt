package com.rpc.client.api.core

import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import io.reactivex.Single

/** The question requests the chat's OCR editor sends, each one answer through the RPC facade. */
class RpcClient private constructor() {
    fun updateQuestion(req: PB_QUESTION.UpdateQuestionReq): Single<PB_QUESTION.UpdateQuestionResp> =
        Pb_I_Service.updateQuestionRxJava(req).singleOrError()

    companion object {
        private val instance = RpcClient()

        @JvmStatic
        fun getInstance() = instance
    }
}
