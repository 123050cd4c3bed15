package rpc

/**
 * The description of an RPC call (its service method and arguments) that a request is built from.
 */
typealias RpcRequestSpec = com.bytedance.rpc.transport.TransportRequest
