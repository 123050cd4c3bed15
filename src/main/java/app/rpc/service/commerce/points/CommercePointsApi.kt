package app.rpc.service.commerce.points

import annotations.RpcMethodName
import annotations.RpcSerialize
import com.bytedance.rpc.serialize.SerializeType
import com.melsatro.pribelor.proto.api.CommercePoints.GetPostCostPointListReq
import com.melsatro.pribelor.proto.api.CommercePoints.GetPostCostPointListResp

/** The commerce points calls the community post page makes. */
interface CommercePointsApi {
    @RpcSerialize(SerializeType.PB)
    @RpcMethodName("\$POST /ehi/commerce/points/post_cost_list")
    fun getPostCostPointListSync(req: GetPostCostPointListReq): GetPostCostPointListResp
}
