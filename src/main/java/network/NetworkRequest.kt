package network

/**
 * An RPC request as the network layer hands it to the handlers of its result.
 */
typealias NetworkRequest = com.bytedance.rpc.transport.TransportRequest
