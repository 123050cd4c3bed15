package networkhistory

import com.bytedance.rpc.RpcRequest
import network.NetworkRequest
import network.NetworkResponse
import rpc.RpcRequestSpec

/**
 * The debug network history, looked up as "com/ss/android/service/network_history/INetworkHistory":
 * records RPC requests and their results.
 */
interface INetworkHistoryService {
    fun addResult(response: NetworkResponse, request: NetworkRequest)

    fun <T : Any> addRequest(clz: Class<T>, request: RpcRequestSpec): RpcRequest?
}
