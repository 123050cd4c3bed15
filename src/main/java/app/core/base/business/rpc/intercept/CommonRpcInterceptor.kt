package app.core.base.business.rpc.intercept

import com.bytedance.rpc.RpcInterceptor
import com.bytedance.rpc.transport.TransportRequest
import java.util.UUID

/**
 * Gives every RPC request its "ehi-request-id" header, the id the request's tracking reports.
 */
class CommonRpcInterceptor : RpcInterceptor {
    override fun intercept(request: TransportRequest) {
        request.headers["ehi-request-id"] = UUID.randomUUID().toString()
    }
}
