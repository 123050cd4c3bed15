package app.core.base.business.rpc.intercept

import com.bytedance.rpc.RpcInterceptor
import com.bytedance.rpc.RpcRequest
import com.bytedance.rpc.transport.TransportRequest

/** Hands each RPC request, with its service interface, to the network diagnosis tool. */
class RpcRequestHook(private val hook: (Class<Any>, TransportRequest) -> RpcRequest?) : RpcInterceptor {
    @Suppress("UNCHECKED_CAST")
    override fun intercept(request: TransportRequest) {
        hook(request.service as Class<Any>, request)
    }
}
