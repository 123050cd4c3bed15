package network.rpc

import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseInfoReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseInfoResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.VideoDetailReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.VideoDetailResp
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionReq
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionResp
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.share.proto.PB_Share.GetShareContentReq
import com.welsato.h.share.proto.PB_Share.GetShareContentResp

/** The callback form of the RPC facade's calls: each request goes through [Pb_I_Service]. */
class RpcClient private constructor() {
    fun getQuestion(req: GetQuestionReq, callback: RpcCallback<GetQuestionResp?>) =
        Pb_I_Service.getQuestionAsync(req, callback)

    fun getShareContent(req: GetShareContentReq, callback: RpcCallback<GetShareContentResp?>) =
        Pb_I_Service.getShareContentAsync(req, callback)

    fun getVideoDetail(req: VideoDetailReq, callback: RpcCallback<VideoDetailResp?>) =
        Pb_I_Service.videoDetailAsync(req, callback)

    fun getCourseInfo(req: CourseInfoReq, callback: RpcCallback<CourseInfoResp?>) =
        Pb_I_Service.courseInfoAsync(req, callback)

    companion object {
        private val instance = RpcClient()

        @JvmStatic
        fun getInstance() = instance
    }
}
